/*
 * Adds divider-sized spacing around RecyclerView items for linear, grid and staggered grid
 * layouts. getItemOffsets reduces each layout manager to a span count, span index, span size and
 * orientation, then splits the divider width (or height, for horizontal lists) across spans so
 * that each gap between neighbours in a row adds up to one full divider. includeEdge decides
 * whether the outer edges of the list also get spacing. Only the drawable's intrinsic width and
 * height are read.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 第一个参数：Context。
 * <p/>
 * 第二个参数：Drawable的id。
 * <p/>
 * 第三个参数：boolean类型，true表示第一个item上边和最后一个item 下边也会有偏移，false表示没有。
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Layout-independent description of where an item sits across the spans, filled in differently
     * for each layout manager.
     */
    private static class SpanInfo {
        private final int spanCount;
        private final int spanIndex;
        private final int spanSize;
        private final int orientation;

        private SpanInfo(int spanCount, int spanIndex, int spanSize, int orientation) {
            this.spanCount = spanCount;
            this.spanIndex = spanIndex;
            this.spanSize = spanSize;
            this.orientation = orientation;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public int getSpanIndex() {
            return spanIndex;
        }

        public int getSpanSize() {
            return spanSize;
        }

        public int getOrientation() {
            return orientation;
        }

    }

    private final Drawable divider;
    private final int dividerWidth;
    private final int dividerHeight;
    private final boolean includeEdge;

    public DividerItemDecoration2(@NonNull Context context, @DrawableRes int resId) {
        this(context, resId, true);
    }

    public DividerItemDecoration2(@NonNull Context context, @DrawableRes int resId, boolean includeEdge) {
        divider = ContextCompat.getDrawable(context, resId);
        dividerWidth = divider.getIntrinsicWidth();
        dividerHeight = divider.getIntrinsicHeight();
        this.includeEdge = includeEdge;
    }

    private SpanInfo getGridSpanInfo(GridLayoutManager layoutManager, View view) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        return new SpanInfo(layoutManager.getSpanCount(), params.getSpanIndex(), params.getSpanSize(), layoutManager.getOrientation());
    }

    private SpanInfo getLinearSpanInfo(LinearLayoutManager layoutManager, View view) {
        // A plain list is treated as a single span, so every item gets index 0 and size 1.
        return new SpanInfo(1, 0, 1, layoutManager.getOrientation());
    }

    private SpanInfo getSpanInfo(RecyclerView parent, View view) {
        SpanInfo info;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested before the linear
        // branch or grids would be treated as single-span lists.
        if (layoutManager instanceof GridLayoutManager) {
            info = getGridSpanInfo((GridLayoutManager) layoutManager, view);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            info = getStaggeredSpanInfo((StaggeredGridLayoutManager) layoutManager, view);
        } else if (layoutManager instanceof LinearLayoutManager) {
            info = getLinearSpanInfo((LinearLayoutManager) layoutManager, view);
        } else {
            throw new UnsupportedOperationException("decoration only supports " + LinearLayoutManager.class.getName() + ", " + GridLayoutManager.class.getName()
                    + " and " + StaggeredGridLayoutManager.class.getName());
        }
        return info;
    }

    private SpanInfo getStaggeredSpanInfo(StaggeredGridLayoutManager layoutManager, View view) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // A full-span staggered item takes the whole span count as its size; every other item
        // spans one.
        return new SpanInfo(layoutManager.getSpanCount(), params.getSpanIndex(), params.isFullSpan() ? layoutManager.getSpanCount() : 1,
                layoutManager.getOrientation());
    }

    private void setHorizontalOffsets(Rect outRect, int childIndex, int spanCount, int spanIndex, int spanSize, int childCount) {
        if (includeEdge) {
            // Example with includeEdge, three spans and a 30px divider: indexes 0, 1 and 2 get
            // left/right of 30/10, 20/20 and 10/30, so each inner gap is 10 + 20 = 30 and both
            // outer edges get 30.
            outRect.left = dividerWidth * (spanCount - spanIndex) / spanCount;
            outRect.right = dividerWidth * (spanIndex + spanSize) / spanCount;
            // Adapter positions below the span count form the first row, the only items given a
            // top offset here.
            if (childIndex < spanCount) {
                // top edge
                outRect.top = dividerHeight;
            }
            // item bottom
            outRect.bottom = dividerHeight;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0: inner gaps still total 30
            // while the outer edges stay flush.
            outRect.left = dividerWidth * spanIndex / spanCount;
            outRect.right = dividerWidth * (spanCount - spanSize - spanIndex) / spanCount;
            // Each row after the first gets the divider height above it, so rows are separated
            // with no space at the top or bottom of the list.
            if (childIndex >= spanCount) {
                // item top
                outRect.top = dividerHeight;
            }
        }
    }

    /**
     * Mirror of setHorizontalOffsets for horizontal lists: spans are rows here, so the divider
     * height is split across them and the divider width separates the columns.
     */
    private void setVerticalOffsets(Rect outRect, int childIndex, int spanCount, int spanIndex, int spanSize, int childCount) {
        if (includeEdge) {
            outRect.top = dividerHeight * (spanCount - spanIndex) / spanCount;
            outRect.bottom = dividerHeight * (spanIndex + spanSize) / spanCount;
            if (childIndex < spanCount) {
                // left edge
                outRect.left = dividerWidth;
            }
            outRect.right = dividerWidth;
        } else {
            outRect.top = dividerHeight * spanIndex / spanCount;
            outRect.bottom = dividerHeight * (spanCount - spanSize - spanIndex) / spanCount;
            if (childIndex >= spanCount) {
                outRect.left = dividerWidth;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        SpanInfo spanInfo = getSpanInfo(parent, view);

        int childCount = parent.getAdapter().getItemCount();
        int childIndex = parent.getChildAdapterPosition(view);
        int spanCount = spanInfo.getSpanCount();
        int spanIndex = spanInfo.getSpanIndex();
        int spanSize = spanInfo.getSpanSize();

        // Vertical scrolling places spans side by side, so the spacing is split horizontally;
        // horizontal scrolling stacks spans, so it is split vertically.
        if (spanInfo.getOrientation() == LinearLayoutManager.VERTICAL) {
            setHorizontalOffsets(outRect, childIndex, spanCount, spanIndex, spanSize, childCount);
        } else {
            setVerticalOffsets(outRect, childIndex, spanCount, spanIndex, spanSize, childCount);
        }
    }

}
