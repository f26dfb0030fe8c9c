/*
 * A scroll listener watches downward scrolls. When the last adapter row is visible and no load is
 * pending, it raises loadingMore and asks the listener for the next page. No further page is asked
 * for until the caller calls completeLoadMore.
 */
package com.peltero.cp.utils.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that asks for its next page when it is scrolled to its last row; it asks once, until the
 * page has been loaded and completeLoadMore is called.
 */
public class MyRecyclerView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    /**
     * Raised before onLoadMore runs, so repeated scroll events during one load make only one
     * request. If completeLoadMore is never called, no later page is asked for.
     */
    private boolean loadingMore;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another scroll listener, and the listener passed in must not be null.
     */
    public void initLoadMore(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll with dy above zero counts, so a list too short to scroll never
                // asks for more.
                if (dy > 0 && !loadingMore && isAtLastRow()) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void completeLoadMore() {
        loadingMore = false;
    }

    private boolean isAtLastRow() {
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        // Needs a LinearLayoutManager or a subclass of it. For example, with 20 rows, a last
        // visible position of 19 counts as the end.
        return manager instanceof LinearLayoutManager && adapter != null && adapter.getItemCount() > 0
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
