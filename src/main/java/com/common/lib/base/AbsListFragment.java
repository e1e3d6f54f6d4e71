/*
 * Base fragment for a paged RecyclerView list with pull-to-refresh, a load-more footer and a
 * status view. Call initPagingList first: it wraps the adapter in a header/footer wrapper inside a
 * load-more wrapper, and it wires the refresh, retry and load-more listeners. Subclasses implement
 * loadData(pageIndex) and report each result back through onDataSuccessReceived or showError.
 * mCurrentPageIndex is the shared state: refreshData resets it, a full page advances it, and
 * loadMore and retry reuse it.
 */
package com.common.lib.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.anthony.rvhelper.adapter.MultiItemTypeAdapter;
import com.anthony.rvhelper.wrapper.HeaderAndFooterWrapper;
import com.anthony.rvhelper.wrapper.LoadMoreWrapper;
import com.common.lib.widget.StatusViewLayout;

import java.util.List;

public abstract class AbsListFragment extends AbsBaseFragment {
    /**
     * A page holding exactly this many items means more pages may follow.
     */
    protected int pageSize = 10;

    protected MultiItemTypeAdapter adapter;

    protected HeaderAndFooterWrapper headerAndFooterWrapper;

    private LoadMoreWrapper mLoadMoreWrapper;
    private RecyclerView mRecyclerView;


    protected SwipeRefreshLayout mRefreshLayout;

    private StatusViewLayout mStatusViewLayout;

    /**
     * The next page to request; it changes only on reset or after a full page arrives.
     */
    private int mCurrentPageIndex;

    /**
     * When false, the load-more footer is disabled and the paging updates are skipped.
     */
    private boolean mIsCanPullUp = true;

    protected void initPagingList(RecyclerView recyclerView, MultiItemTypeAdapter adapter,
                                  SwipeRefreshLayout refreshLayout, final StatusViewLayout mStatusViewLayout) {
        mCurrentPageIndex = getInitPageIndex();
        this.mStatusViewLayout = mStatusViewLayout;
        this.mRefreshLayout = refreshLayout;
        this.mRecyclerView = recyclerView;
        this.adapter = adapter;
        headerAndFooterWrapper = new HeaderAndFooterWrapper(this.adapter);
        mLoadMoreWrapper = new LoadMoreWrapper(getContext(), headerAndFooterWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {

            @Override
            public void onRetry() {
                // The index was not advanced by the failed request, so this asks for the same page
                // again.
                loadData(mCurrentPageIndex);
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        // This must run after mLoadMoreWrapper is created, because disEnablePullUp uses it.
        if (!mIsCanPullUp) {
            disEnablePullUp();
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mStatusViewLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusViewLayout.showLoading();
                refreshData();
            }
        });
    }

    protected final void onDataSuccessReceived(int pageIndex, List items) {
        // 顯示正常的界面
        mStatusViewLayout.showContent();
        // 隱藏刷新
        mRefreshLayout.setRefreshing(false);

        // An empty first page shows the empty state and stops further loading.
        if (pageIndex == getInitPageIndex() && items.size() == 0) {
            mStatusViewLayout.showEmpty("暂无数据");
            adapter.clearData();
            if (mIsCanPullUp)
                mLoadMoreWrapper.disableLoadMore();
        } else if (pageIndex == getInitPageIndex()) {
            // 下拉刷新
            adapter.clearData();
            adapter.refreshData(items);
            // With pageSize 10, ten items move the index from 1 to 2 and show the load-more
            // footer; seven items show load-complete and leave the index at 1.
            if (mIsCanPullUp && items.size() == pageSize) {
                mCurrentPageIndex++;
                mLoadMoreWrapper.showLoadMore();
            } else if (mIsCanPullUp && items.size() < pageSize) {
                mLoadMoreWrapper.showLoadComplete();
            }

        } else {
            // Null items on a later page are ignored, and the index is left unchanged.
            if (mIsCanPullUp && items != null) {
                adapter.appendData(items);
                if (items.size() == pageSize) {
                    mCurrentPageIndex++;
                    mLoadMoreWrapper.showLoadMore();
                } else {
                    mLoadMoreWrapper.showLoadComplete();
                }
            }
        }
        // The outermost wrapper is notified, so header and footer positions stay in step with the
        // data.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    public void showError(Exception e) {
        // 如果是下拉刷新调用
        if (mCurrentPageIndex == getInitPageIndex()) {
            mStatusViewLayout.showError(e.getMessage());
        } else if (mIsCanPullUp) {
            mLoadMoreWrapper.showLoadError();
        }
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Override this to use zero-based paging; the refresh and empty checks compare against it.
     */
    protected int getInitPageIndex() {
        return 1;
    }

    public abstract void loadData(int pageIndex);

    public final void refreshData() {
        mCurrentPageIndex = getInitPageIndex();
        loadData(mCurrentPageIndex);

    }

    public final void loadMore() {
        loadData(mCurrentPageIndex);
    }

    protected final void disEnablePullUp() {
        mLoadMoreWrapper.disableLoadMore();
    }
}
