/*
 * Stand-in for the RecyclerView helper com.anthony.rvhelper, which no registry serves:
 * adds a last row under the wrapped adapter's rows. Showing "加载中..." it asks for the next page
 * when first bound, once per showLoadMore; "没有更多了" ends paging; "加载失败，点击重试" retries
 * on a click; disabled, no row.
 */
package com.anthony.rvhelper.wrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadMoreWrapper extends HeaderAndFooterWrapper {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;
    private static final int STATE_DISABLED = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETE = 2;
    private static final int STATE_ERROR = 3;

    private final Context mContext;
    private int mState = STATE_DISABLED;
    private boolean mLoadMoreAsked;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(Context context, RecyclerView.Adapter adapter) {
        super(adapter);
        mContext = context;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void showLoadMore() {
        setState(STATE_LOADING);
    }

    public void showLoadComplete() {
        setState(STATE_COMPLETE);
    }

    public void showLoadError() {
        setState(STATE_ERROR);
    }

    public void disableLoadMore() {
        setState(STATE_DISABLED);
    }

    private void setState(int state) {
        mState = state;
        mLoadMoreAsked = false;
        notifyDataSetChanged();
    }

    private boolean isLoadMoreRow(int position) {
        return mState != STATE_DISABLED && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreRow(position) ? ITEM_TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_TYPE_LOAD_MORE) {
            return super.onCreateViewHolder(parent, viewType);
        }
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMoreRow(position)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        TextView textView = (TextView) holder.itemView;
        textView.setOnClickListener(null);
        if (mState == STATE_LOADING) {
            textView.setText("加载中...");
            if (mOnLoadMoreListener != null && !mLoadMoreAsked) {
                mLoadMoreAsked = true;
                mOnLoadMoreListener.onLoadMore();
            }
        } else if (mState == STATE_COMPLETE) {
            textView.setText("没有更多了");
        } else {
            textView.setText("加载失败，点击重试");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) v).setText("加载中...");
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (mState == STATE_DISABLED ? 0 : 1);
    }

    public interface OnLoadMoreListener {
        void onRetry();

        void onLoadMore();
    }
}
