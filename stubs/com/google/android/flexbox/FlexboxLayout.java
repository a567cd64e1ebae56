// Stand-in for com.google.android.flexbox.FlexboxLayout: the only served flexbox (3.0.0) needs
// androidx, which does not mix with the support library here. A ViewGroup that lays its children
// out left to right in rows (flex-direction row, justify-content flex_start), with the flexbox
// values the app sets: flexWrap (0 nowrap, 1 wrap), alignItems and alignContent (4 and 5 stretch;
// any other value is laid out as flex_start). Items neither grow nor shrink.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    private static final int FLEX_WRAP_NOWRAP = 0;
    private static final int ALIGN_ITEMS_STRETCH = 4;
    private static final int ALIGN_CONTENT_STRETCH = 5;

    private int flexWrap = FLEX_WRAP_NOWRAP;
    private int alignItems = ALIGN_ITEMS_STRETCH;
    private int alignContent = ALIGN_CONTENT_STRETCH;

    /** Lines of the last measure pass: the children of each row and its cross size. */
    private final List<FlexLine> lines = new ArrayList<>();

    private static final class FlexLine {
        final List<View> views = new ArrayList<>();
        int mainSize;
        int crossSize;
    }

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub does not read the flexbox attributes in attrs (flexWrap, alignItems, alignContent
     * and the rest), unlike the library, which takes them from XML; here only the setters change
     * them.
     */
    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlexWrap(int flexWrap) {
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setAlignItems(int alignItems) {
        if (this.alignItems != alignItems) {
            this.alignItems = alignItems;
            requestLayout();
        }
    }

    public void setAlignContent(int alignContent) {
        if (this.alignContent != alignContent) {
            this.alignContent = alignContent;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - horizontalPadding;

        lines.clear();
        FlexLine line = new FlexLine();
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childMain = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childCross = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Every non-zero flexWrap wraps the same way in this stub, so 2 (wrap_reverse) stacks
            // the rows top to bottom, where the library stacks them from the bottom up.
            if (flexWrap != FLEX_WRAP_NOWRAP && !line.views.isEmpty()
                    && line.mainSize + childMain > availableWidth) {
                lines.add(line);
                line = new FlexLine();
            }
            line.views.add(child);
            line.mainSize += childMain;
            line.crossSize = Math.max(line.crossSize, childCross);
        }
        if (!line.views.isEmpty()) {
            lines.add(line);
        }

        int contentWidth = 0;
        int contentHeight = 0;
        for (FlexLine flexLine : lines) {
            contentWidth = Math.max(contentWidth, flexLine.mainSize);
            contentHeight += flexLine.crossSize;
        }
        int width = resolveSizeAndState(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()),
                widthMeasureSpec, childState);
        int height = resolveSizeAndState(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()),
                heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);

        // alignContent stretch: the free cross space of a fixed height goes to the lines equally
        if (alignContent == ALIGN_CONTENT_STRETCH && heightMode == MeasureSpec.EXACTLY && !lines.isEmpty()) {
            int freeSpace = heightSize - verticalPadding - contentHeight;
            if (freeSpace > 0) {
                int share = freeSpace / lines.size();
                int rest = freeSpace % lines.size();
                for (int i = 0; i < lines.size(); i++) {
                    lines.get(i).crossSize += share + (i < rest ? 1 : 0);
                }
            }
        }

        // alignItems stretch: children without a fixed height take the height of their line
        if (alignItems == ALIGN_ITEMS_STRETCH) {
            for (FlexLine flexLine : lines) {
                for (View child : flexLine.views) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    if (lp.height >= 0) {
                        continue;
                    }
                    int stretched = Math.max(0, flexLine.crossSize - lp.topMargin - lp.bottomMargin);
                    if (stretched != child.getMeasuredHeight()) {
                        child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(stretched, MeasureSpec.EXACTLY));
                    }
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (FlexLine line : lines) {
            int left = getPaddingLeft();
            for (View child : line.views) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childTop = top + lp.topMargin;
                left += lp.leftMargin;
                child.layout(left, childTop, left + childWidth, childTop + childHeight);
                left += childWidth + lp.rightMargin;
            }
            top += line.crossSize;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Children get plain MarginLayoutParams in this stub rather than the library's
     * FlexboxLayout.LayoutParams, so item attributes in XML such as layout_flexGrow, layout_order
     * or layout_alignSelf are not read.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
