/*
 * Robolectric tests for AbsListFragment paging. They use a subclass that logs every page number
 * passed to loadData and nests a RecyclerView in a StatusViewLayout in a SwipeRefreshLayout. Setup
 * adds the fragment to a blank activity and calls refreshData, which asks for page 1. Tests feed
 * results through onDataSuccessReceived or showError, idle the main looper, and then check the
 * list, the status view and the page log. Together they pin down full-page, short-page, empty and
 * retry behavior.
 */
package app.vdao.qidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anthony.rvhelper.adapter.MultiItemTypeAdapter;
import com.common.lib.base.AbsListFragment;
import com.common.lib.widget.StatusViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbsListFragmentTest {

    /**
     * A paged list as an app's fragment hands it in: it records the pages asked for.
     */
    public static class PagedFragment extends AbsListFragment {
        /**
         * Pages requested through loadData, in call order. The assertions compare against this
         * list.
         */
        final List<Integer> pages = new ArrayList<>();
        RecyclerView list;
        StatusViewLayout status;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            SwipeRefreshLayout refresh = new SwipeRefreshLayout(getContext());
            status = new StatusViewLayout(getContext());
            list = new RecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            status.addView(list);
            refresh.addView(status);
            // Each row shows "row N", where N is the page the item came from, since deliver fills
            // a page with copies of its index.
            initPagingList(list, new MultiItemTypeAdapter<Integer>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("row " + mDatas.get(position));
                }
            }, refresh, status);
            return refresh;
        }

        @Override
        public void loadData(int pageIndex) {
            pages.add(pageIndex);
        }

        /**
         * Delivers count copies of pageIndex as that page's items. It then runs posted main-thread
         * work, so layout and any follow-up load happen before the assertions.
         */
        void deliver(int pageIndex, int count) {
            onDataSuccessReceived(pageIndex, Collections.nCopies(count, pageIndex));
            shadowOf(Looper.getMainLooper()).idle();
        }

        TextView statusText() {
            // The status view is added last on its first show, so it is the layout's final child.
            return (TextView) status.getChildAt(status.getChildCount() - 1);
        }

        /**
         * After idling, the last laid-out child is the extra row below the items, where load
         * errors show.
         */
        TextView lastRow() {
            return (TextView) list.getChildAt(list.getChildCount() - 1);
        }
    }

    private PagedFragment fragment;

    @Before
    public void attach() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = new PagedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.refreshData();
    }

    @Test
    public void fullPageLoadsNextShortPageEndsEmptyPageShowsEmpty() {
        // Ten items plus one extra row make 11 children. A full page of ten also triggers a
        // request for page 2.
        fragment.deliver(1, 10);
        assertEquals(11, fragment.list.getChildCount());
        assertEquals(Arrays.asList(1, 2), fragment.pages);
        // Rebinding the extra row does not ask for page 2 again while that load is outstanding.
        fragment.list.getAdapter().notifyItemChanged(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), fragment.pages);
        // Seven is fewer than ten, so the list ends. That gives 17 items plus the extra row, 18 in
        // all, and no request for page 3.
        fragment.deliver(2, 7);
        assertEquals(18, fragment.list.getAdapter().getItemCount());
        assertEquals(Arrays.asList(1, 2), fragment.pages);

        // Refreshing and then delivering an empty first page shows the empty text and hides the
        // list.
        fragment.refreshData();
        fragment.deliver(1, 0);
        assertEquals("暂无数据", fragment.statusText().getText());
        assertEquals(View.GONE, fragment.list.getVisibility());
    }

    @Test
    public void errorsShowMessageAndRetryReloadsSamePage() {
        // An error before any data replaces the list with the error text. Clicking that text
        // reloads page 1, so the log reads 1, 1.
        fragment.showError(new Exception("网络连接失败"));
        assertEquals("网络连接失败", fragment.statusText().getText());
        fragment.statusText().performClick();
        assertEquals(Arrays.asList(1, 1), fragment.pages);

        // Once data is shown, an error goes to the extra row instead. Page 1 had already triggered
        // page 2, and clicking the row asks for page 2 again, giving 1, 1, 2, 2.
        fragment.deliver(1, 10);
        fragment.showError(new Exception("网络连接失败"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加载失败，点击重试", fragment.lastRow().getText());
        fragment.lastRow().performClick();
        assertEquals(Arrays.asList(1, 1, 2, 2), fragment.pages);
    }
}
