/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves:
 * a date picker (year, month, day) within a range, with a title, 取消 and 确定; 确定 reports the
 * chosen day, at 00:00 local time, to the listener. The views carry the tags "btnCancel",
 * "tvTitle", "btnSubmit" and "timepicker". Wheel types, labels, divider colour and content size
 * have no DatePicker equivalent and are not drawn.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The constructor builds the bar and the DatePicker in code, and one click listener serves both
 * buttons: 确定 reports and then dismisses, and 取消 only dismisses.
 */
public class TimePickerView extends BasePickerView {

    private TimePickerView(final Builder builder, LinearLayout content) {
        super(builder.context, builder.backgroundId, content);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        final Button btnCancel = addButton(topBar, "取消", builder.cancelColor, "btnCancel");
        TextView tvTitle = new TextView(context);
        tvTitle.setTag("tvTitle");
        tvTitle.setText(builder.titleText);
        tvTitle.setGravity(android.view.Gravity.CENTER);
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final Button btnSubmit = addButton(topBar, "确定", builder.submitColor, "btnSubmit");
        content.addView(topBar);

        final DatePicker datePicker = new DatePicker(context);
        datePicker.setTag("timepicker");
        // The library falls back to a default year range when setRangDate is not called; this stub
        // needs both dates set, since a null start or end fails here.
        datePicker.setMinDate(builder.startDate.getTimeInMillis());
        datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        datePicker.updateDate(builder.date.get(Calendar.YEAR), builder.date.get(Calendar.MONTH), builder.date.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == btnSubmit) {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    // The library skips a null listener; this stub calls it without a check.
                    builder.listener.onTimeSelect(chosen.getTime(), v);
                }
                dismiss();
            }
        };
        btnCancel.setOnClickListener(onClick);
        btnSubmit.setOnClickListener(onClick);
    }

    private Button addButton(LinearLayout parent, String text, int color, String tag) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTag(tag);
        parent.addView(button);
        return button;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String titleText = "";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private Calendar date = Calendar.getInstance();
        private Calendar startDate;
        private Calendar endDate;
        private int backgroundId;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this, new LinearLayout(context));
        }
    }
}
