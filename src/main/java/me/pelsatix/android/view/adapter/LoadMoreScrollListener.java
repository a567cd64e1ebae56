/*
 * Asks an OnLoadMoreListener for more items each time scrolling comes to rest with the final
 * adapter position on screen.
 */
package me.pelsatix.android.view.adapter;

import android.support.v7.widget.RecyclerView;

import me.pelsatix.android.view.OnLoadMoreListener;

/**
 * @class packageName：me.pelsatix.android.view.recycler.adapter
 * The scroll listener of {@link RecyclerView}, monitor the change of slide.
 **/
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private OnLoadMoreListener loadMoreListener;

    public LoadMoreScrollListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private boolean isLastItemVisible(RecyclerView.LayoutManager layoutManager) {
        // Example: with 20 items and a last visible position of 19, this is true. For a layout
        // manager that LayoutManagerUtils does not recognise, it gets itemCount - 1, so this is
        // always true.
        return LayoutManagerUtils.findLastVisiblePosition(layoutManager) == layoutManager.getItemCount() - 1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The check runs only on SCROLL_STATE_IDLE, and canLoadMore is asked before visibility, so
        // each stop gives at most one onLoadMore call.
        if (loadMoreListener != null && newState == RecyclerView.SCROLL_STATE_IDLE && loadMoreListener.canLoadMore(layoutManager.getItemCount())) {
            if (isLastItemVisible(layoutManager)) {
                loadMoreListener.onLoadMore();
            }
        }
    }
}
