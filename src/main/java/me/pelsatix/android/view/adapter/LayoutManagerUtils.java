package me.pelsatix.android.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * @class packageName：me.pelsatix.android.view.recycler.adapter
 * The {@link RecyclerView} tool class, simplify the use of the operation.
 **/
public class LayoutManagerUtils {

    /**
     * 获取最后一个可见item的索引
     *
     * @return 索引值
     */
    public static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int positionFound = 0;
        // GridLayoutManager extends LinearLayoutManager, so the first branch also handles grids
        // and the grid branch is never reached.
        if (layoutManager instanceof LinearLayoutManager) {
            positionFound = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            positionFound = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManger = (StaggeredGridLayoutManager) layoutManager;
            // Staggered grids report one last position per span; the largest is the last visible
            // item.
            int[] pos = new int[gridLayoutManger.getSpanCount()];
            gridLayoutManger.findLastVisibleItemPositions(pos);
            positionFound = maxOf(pos);
        } else {
            // Unknown layout managers are treated as showing their last item, so load-more checks
            // always see it visible.
            positionFound = layoutManager.getItemCount() - 1;
        }

        return positionFound;
    }

    /**
     * get the max of pos.
     *
     * @param pos item positions
     * @return the largest position, or {@link Integer#MIN_VALUE} if pos is empty
     */
    private static int maxOf(int[] pos) {
        // An empty array leaves Integer.MIN_VALUE, which never equals a valid position.
        int maxNum = Integer.MIN_VALUE;
        for (int num : pos) {
            maxNum = Math.max(maxNum, num);
        }

        return maxNum;
    }
}
