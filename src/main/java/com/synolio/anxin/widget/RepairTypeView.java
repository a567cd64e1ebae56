/*
 * A ViewGroup that shows RepairTypeChildData entries as text items flowing left to right and
 * wrapping into rows. setItems rebuilds the children from a list, marking the item whose name
 * equals selectName as selected in a highlight colour, and each item's click goes to the listener
 * set with setOnItemSelectedListener. onMeasure counts how many rows the items need in order to
 * derive the height, and onLayout places them by the same wrap rule, with horizontal and vertical
 * gaps read from the LabelView styleable.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.model.repair.RepairTypeChildData;

import java.util.List;

/**
 * 类描述：报事类型选择 <br>
 */
public class RepairTypeView extends ViewGroup {
    private OnItemSelectedListener listener;
    private int horizontalSpacing;
    private int verticalSpacing;

    public RepairTypeView(Context context) {
        this(context, null);
    }

    public RepairTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepairTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);

        // The gaps are read by index 0 and 1 of the LabelView styleable and default to 120px
        // across and 40px down.
        horizontalSpacing = a.getDimensionPixelSize(0, 120);
        verticalSpacing = a.getDimensionPixelSize(1, 40);
        a.recycle();
    }

    public void setItems(List<RepairTypeChildData> list, String selectName) {
        // Old items are removed first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            final RepairTypeChildData child = list.get(i);
            // Inflated with a null parent, so the item gets addView's default wrap_content layout
            // params rather than any set on the item layout's root.
            final TextView itemView = (TextView) inflater.inflate(R.layout.widget_repair_type_item_view, null);
            itemView.setText(child.getName());

            // The name is matched exactly: a null selectName selects nothing, and several items
            // sharing that name would all be marked.
            if (child.getName().equals(selectName)) {
                itemView.setSelected(true);
                itemView.setTextColor(this.getResources().getColor(R.color.color_light_yellow));
            } else {
                itemView.setSelected(false);
                itemView.setTextColor(this.getResources().getColor(R.color.color_gray));
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before an item is tapped.
                    listener.onSelect(child);
                }
            });
            addView(itemView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each item starts after the previous one plus horizontalSpacing. For example, with width
        // 500, items 200 wide and spacing 120, the first spans 0 to 200; the second would span 320
        // to 520, so it moves to row 1 at 0 to 200.
        int left = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int right = left + childWidth;
            // A row's bottom is derived from this item's own height, so the rows line up only when
            // all items share one height.
            int bottom = (verticalSpacing + childHeight) * row + childHeight;
            // If the item would end past the view's width, it moves to a new row
            // starting at x 0.
            if (right > r - l) {
                row++;
                bottom = (verticalSpacing + childHeight) * row + childHeight;
                right = childWidth;
            }
            child.layout(right - childWidth, bottom - childHeight, right, bottom);
            left = right + horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that their widths drive the row count.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (modeHeight == MeasureSpec.EXACTLY) {    // 精确值模式
            height = sizeHeight;
        } else {
            if (getChildCount() > 0) {
                // Walks the items as onLayout does: each item takes its width plus spacing from
                // the remaining width, and a new row starts when the item no longer fits.
                int row = 1;
                int remainingLength = sizeWidth;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int itemWidth = child.getMeasuredWidth();
                    if (remainingLength < itemWidth) {
                        row += 1;
                        remainingLength = sizeWidth;
                    }
                    remainingLength -= itemWidth + horizontalSpacing;
                }
                int itemHeight = getChildAt(0).getMeasuredHeight();
                // Rows times the first item's height plus the gaps between rows, so 2 rows of 60px
                // with spacing 40 give 160.
                height = itemHeight * row + (row - 1) * verticalSpacing;
            }
        }
        // Width is always the spec size, even under wrap_content; with no items and a height that
        // is not exact, the height is 0.
        setMeasuredDimension(sizeWidth, height);
    }

    public interface OnItemSelectedListener {
        void onSelect(RepairTypeChildData data);
    }

    /**
     * 点击事件监听
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
