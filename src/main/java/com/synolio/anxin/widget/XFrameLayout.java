/*
 * Frame layout whose width is fixed to one third of the screen width after subtracting four 10dp
 * gaps, whatever width its parent offers; the screen width is read once, at construction.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.pelsatix.android.util.DisplayUtils;

public class XFrameLayout extends FrameLayout {
    private int itemWidth;

    public XFrameLayout(@NonNull Context context) {
        super(context);
        computeItemWidth(context);
    }

    public XFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        computeItemWidth(context);
    }

    public XFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        computeItemWidth(context);
    }

    // three items per row, with four 10dp gaps across the screen
    private void computeItemWidth(Context context) {
        int spanCount = 4;
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int spaceWidth = spanCount * (int) DisplayUtils.dpToPx(context, 10.0F);
        // Example: a 1080px screen where 10dp is 30px gives 120px of gaps and (1080 - 120) / 3 =
        // 320px per item.
        itemWidth = (screenWidth - spaceWidth) / (spanCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to be exact, while the parent's height spec passes through
        // unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
