/*
 * Wraps content views in a FrameLayout and swaps them with one centered TextView that shows
 * loading, empty or error text. Every child except the status view counts as content. showStatus
 * hides all content children and shows the status view. showContent does the reverse. Only
 * showError attaches the retry listener as a click handler.
 */
package com.common.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 包住列表的布局：显示加载中、内容、空数据或出错（点击重试）
 */
public class StatusViewLayout extends FrameLayout {
    private TextView statusView;
    private OnClickListener onRetryListener;

    public StatusViewLayout(Context context) {
        this(context, null);
    }

    public StatusViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
    }

    public void setOnRetryListener(OnClickListener listener) {
        onRetryListener = listener;
    }

    public void showLoading() {
        showStatus("加载中...", null);
    }

    public void showEmpty(String msg) {
        showStatus(msg, null);
    }

    public void showError(String msg) {
        showStatus(msg, onRetryListener);
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        statusView.setVisibility(GONE);
    }

    private void showStatus(String msg, OnClickListener listener) {
        // The status view is added on the first status call, so it sits last among the children.
        // Checking getParent keeps it from being added twice, which Android rejects for a view
        // that already has a parent.
        if (statusView.getParent() == null) {
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(GONE);
        statusView.setText(msg);
        // Loading and empty pass null here, which removes a retry click left by an earlier
        // showError.
        statusView.setOnClickListener(listener);
        statusView.setVisibility(VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(visibility);
            }
        }
    }
}
