/*
 * Builds a bottom-anchored, full-width dialog holding a vertical list of text rows, one per
 * ActionItem. builder must be called first, since it creates the dialog the setters use.
 * showSelectIcon must be set before setSheetItems, as icons are added when rows are made. Tapping
 * a row closes the dialog, then passes the item and its index to the listener if one is set.
 */
package com.common.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.bean.ActionItem;

import java.util.List;

/**
 * 从底部弹出的选择列表
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout layoutContent;
    private boolean showSelectIcon;
    private OnSheetItemClickListener listener;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        // Must come before setContentView, as window features cannot be requested after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutContent);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window spans the full screen width instead of wrapping.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog showSelectIcon(boolean show) {
        showSelectIcon = show;
        return this;
    }

    public ActionSheetDialog setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionSheetDialog setSheetItems(List<ActionItem> items) {
        // Rows are appended, so calling this twice adds to the earlier rows.
        for (int i = 0; i < items.size(); i++) {
            final ActionItem item = items.get(i);
            // Copied into a final local for the click listener; e.g. the third item reports
            // position 2.
            final int position = i;
            TextView textView = new TextView(context);
            textView.setText(item.getItemName());
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // Padding values are in pixels.
            textView.setPadding(0, 30, 0, 30);
            if (showSelectIcon) {
                // Draws an unchecked box at the row's right end; nothing here switches it to
                // checked.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.checkbox_off_background, 0);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            layoutContent.addView(textView);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onItemClick(ActionItem data, int position);
    }
}
