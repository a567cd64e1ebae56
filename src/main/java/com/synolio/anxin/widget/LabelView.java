/*
 * Lays out ChildData labels as rows that wrap: setLabels inflates one TextView per label, marks
 * and colours the one matching the selected id, and sends that label's id to the listener on a
 * tap. onMeasure and onLayout walk the children with the same wrap rule, so the rows measured are
 * the rows laid out. The gaps between labels and between rows come from styled attributes.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.model.repair.ChildData;

import java.util.List;

/**
 * 类描述：故障标签选择 <br>
 * Lays the fault labels out left to right, wrapping into new rows, and reports the id of the
 * tapped label.
 */
public class LabelView extends ViewGroup {
    private OnItemSelectedListener listener;
    private int horizontalSpacing;
    private int verticalSpacing;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // Both gaps default to 40 pixels when the layout does not set the attribute.
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.LabelView_labelHorizontalSpacing, 40);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.LabelView_labelVerticalSpacing, 40);
        a.recycle();
    }

    /**
     * Rebuilds the labels; the one whose id equals selectedId is shown selected.
     */
    public void setLabels(List<ChildData> labels, String selectedId) {
        // Old labels go on every call, so a null or empty list leaves the view empty.
        removeAllViews();
        if (labels == null || labels.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final ChildData label : labels) {
            TextView itemView = (TextView) inflater.inflate(R.layout.widget_label_item_view, this, false);
            itemView.setText(label.getName());
            // TextUtils.equals accepts nulls, so a null selectedId marks a label only if that
            // label's id is null too.
            boolean selected = TextUtils.equals(label.getId(), selectedId);
            itemView.setSelected(selected);
            itemView.setTextColor(getResources().getColor(selected ? R.color.color_light_yellow : R.color.color_gray));
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is read at tap time, so one set after setLabels still gets
                        // taps; the view does not move the selection itself, the caller must call
                        // setLabels again.
                        listener.onItemSelected(label.getId());
                    }
                }
            });
            addView(itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int usableWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int rowHeight = 0;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // left > 0 lets a label wider than the row take a row of its own instead of leaving an
            // empty row first. Example with usable width 300, spacing 40 and three labels 100
            // wide: left goes 0, 140, 280, and 280 + 100 > 300 wraps the third onto a second row.
            if (left > 0 && left + childWidth > usableWidth) {
                height += rowHeight + verticalSpacing;
                left = 0;
                rowHeight = 0;
            }
            // The gap follows every label, but only the next label's width is tested against the
            // edge, so a trailing gap never forces a wrap.
            left += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The width is always the full spec size; the height is the rows plus the gaps between
        // them plus padding, limited to the spec by resolveSize.
        setMeasuredDimension(sizeWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same usable width and wrap test as onMeasure; changing one without the other would let
        // labels overflow or be clipped.
        int usableWidth = r - l - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (left > 0 && left + childWidth > usableWidth) {
                top += rowHeight + verticalSpacing;
                left = 0;
                rowHeight = 0;
            }
            int x = getPaddingLeft() + left;
            child.layout(x, top, x + childWidth, top + childHeight);
            left += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String id);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
