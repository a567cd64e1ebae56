package me.pelsatix.android.view;

/**
 * Callback interface invoked when more content is requested to be loaded into a
 * view.
 */

public interface OnLoadMoreListener {

    /**
     * Triggered when scrolling stops with the last item visible.
     */
    void onLoadMore();

    /**
     * Whether more items may be loaded.
     *
     * @param itemCount the number of items in the layout manager
     * @return true if more items may be loaded.
     */
    boolean canLoadMore(int itemCount);
}
