/*
 * Shows an adapter's items as square cells in a fixed five-column grid, and rebuilds every child
 * whenever the adapter reports a change. setAdapter and the attach and detach callbacks move one
 * shared DataSetObserver on and off the adapter, and observerRegistered records whether it is
 * currently registered. onMeasure derives the cell side from the measured width and resizes the
 * existing children. A click on a cell goes to the optional listener with the cell's position and
 * its adapter item as a String.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * 自定义上传图片布局
 */
public class UploadGridLayout extends GridLayout {

    private BaseAdapter adapter;

    /**
     * Any notifyDataSetChanged on the current adapter reaches this observer and rebuilds all cells
     * through refreshViews.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshViews();
        }
    };
    /**
     * Android's observable throws IllegalStateException if the same observer is registered twice
     * or unregistered when absent, so each register and unregister here is guarded by this flag.
     */
    private boolean observerRegistered;

    /**
     * Stays 0 until the first measure, so cells built earlier get 0x0 params until onMeasure
     * resizes them.
     */
    private int itemSize = 0; // view宽度
    private int columnCount = 5; // 列数
    private int margin = 8; // 图片间距
    private int density; // 像素密度

    public UploadGridLayout(Context context) {
        this(context, null);
    }

    public UploadGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setColumnCount(columnCount);
        density = (int) getResources().getDisplayMetrics().density;
        // Converts the 8dp gap to pixels with rounding, e.g. density 2.75 gives round(22.0) = 22
        // px.
        margin = Math.round(margin * getResources().getDisplayMetrics().density);
    }

    private void refreshViews() {
        // Each cell is rebuilt with a null convertView, so no child view is reused; the adapter
        // must be non-null here.
        removeAllViews();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final View child = adapter.getView(i, null, this);
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The item is read at click time and cast to String, so the adapter's
                        // getItem must return Strings or the click throws ClassCastException.
                        String item = (String) adapter.getItem(position);
                        itemClickListener.onItemClick(child, position, item);
                    }
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            params.bottomMargin = margin;
            params.leftMargin = margin;
            addView(child, params);
        }
    }

    private void relayoutChildren() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            if (params == null) {
                params = new LayoutParams();
            }
            params.width = itemSize;
            params.height = itemSize;
            params.bottomMargin = margin;
            params.leftMargin = margin;
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Reserves columnCount + 1 gaps, e.g. width 1080, no padding and margin 24 give (1080 -
        // 6*24) / 5 = 936 / 5 = 187 px after integer division.
        itemSize = (width - paddingLeft - paddingRight
                - (columnCount + 1) * margin) / columnCount;
        // A zero width, or padding wider than the view, gives a non-positive size, and the
        // children then keep their previous params.
        if (itemSize > 0) {
            relayoutChildren();
        }
    }

    /**
     * Sets the adapter for use by this grid layout
     *
     * @param adapter adapter to use for this grid layout
     */
    public void setAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            if (this.adapter != null && observerRegistered) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
                observerRegistered = false;
            }
            this.adapter = adapter;
            // A single observer is moved from the previous adapter to the new one.
            this.adapter.registerDataSetObserver(dataSetObserver);
            observerRegistered = true;
            // Fires the observer just registered, so the grid is rebuilt at once from the new
            // adapter; a null adapter skips all of this and the old one stays bound.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Changes made while detached were not observed, so re-registering also rebuilds the
        // cells.
        if (adapter != null && !observerRegistered) {
            adapter.registerDataSetObserver(dataSetObserver);
            observerRegistered = true;
            refreshViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(dataSetObserver);
            observerRegistered = false;
        }
    }

    private OnItemClickListener itemClickListener;

    /**
     * Null turns clicks into no-ops; the listener is read at click time, so it may be set before
     * or after setAdapter.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String item);
    }

}
