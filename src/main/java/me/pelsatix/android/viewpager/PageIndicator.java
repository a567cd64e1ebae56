/*
 * Draws a centred row of dots whose size and gap scale with screen density. setDotCount changes
 * the count and remeasures, setActiveDot picks the solid dot, onMeasure fits the row plus padding,
 * and onDraw paints it.
 */
package me.pelsatix.android.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Comment: a row of dots, one per page, with the dot of the current page drawn solid.
 */
public class PageIndicator extends View {

    /**
     * Greys that show on light pages and on pictures alike.
     */
    private static final int ACTIVE_COLOR = 0xFF888888;
    private static final int INACTIVE_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int dotCount;
    private int activeDot;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // These are a 3dp radius and an 8dp gap between the edges of neighbouring dots, in pixels;
        // at density 2 they are 6px and 16px.
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setDotCount(int count) {
        dotCount = count;
        // Falls back to the first dot so the solid dot stays inside the new count. requestLayout
        // is needed because the width depends on the count.
        if (activeDot >= count) {
            activeDot = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setActiveDot(int position) {
        // The position is not checked against the count, so a value outside 0 to dotCount - 1
        // leaves every dot in the inactive colour.
        activeDot = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2, four dots and no padding, the row is 4 * 12 + 3 * 16 = 96px wide and
        // 12px tall. The max keeps zero dots from giving a negative width.
        int width = getPaddingLeft() + getPaddingRight()
                + (int) Math.ceil(dotCount * 2 * radius + Math.max(0, dotCount - 1) * spacing);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotCount <= 0) {
            return;
        }
        // The dots are centred in the space inside the padding.
        float rowWidth = dotCount * 2 * radius + (dotCount - 1) * spacing;
        // x is the first dot's centre: in a 200px view with no padding and a 96px row, (200 - 96)
        // / 2 + 6 = 58.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == activeDot ? ACTIVE_COLOR : INACTIVE_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
