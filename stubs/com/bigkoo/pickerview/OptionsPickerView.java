/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves:
 * a picker with one wheel of items inside a custom layout. The layout holds the wheel as a
 * NumberPicker tagged "options1"; returnData reports the wheel's position to the listener.
 * The divider colour and the centre label have no NumberPicker equivalent and are not drawn.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The constructor styles the tagged wheel before the custom listener binds the layout, and only
 * the first wheel exists.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private final View content;
    private final int selectOption1;

    private OptionsPickerView(Builder builder, View content) {
        super(builder.context, builder.backgroundId, content);
        this.content = content;
        listener = builder.listener;
        selectOption1 = builder.option1;
        wheel = (NumberPicker) content.findViewWithTag("options1");
        wheel.setTextSize(builder.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        wheel.setTextColor(builder.textColorCenter);
        builder.customListener.customLayout(content);
    }

    /**
     * Puts the items on the wheel and selects the default option.
     */
    public void setPicker(List<?> optionsItems) {
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selectOption1, texts.length - 1));
    }

    public void returnData() {
        // The library passes all three wheel positions and the clicked view, and skips a null
        // listener; this stub reports 0 for the other two, passes the whole layout and does not
        // check.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, content);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int contentTextSize = 18;
        private int textColorCenter = 0xFF2A2A2A;
        private int backgroundId;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            // option2 is dropped here, while the library keeps it for the second wheel.
            this.option1 = option1;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this, LayoutInflater.from(context).inflate(layoutRes, null));
        }
    }
}
