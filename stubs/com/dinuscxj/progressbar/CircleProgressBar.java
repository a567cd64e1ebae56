// Stand-in for com.dinuscxj.progressbar.CircleProgressBar (not served by any registry): a view that
// draws its progress (0 to 100) as an arc over a full background ring, starting at the top and
// running clockwise.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    /**
     * The maximum is fixed at 100 in this stub, while the library lets callers change it with
     * setMax.
     */
    private static final int MAX = 100;
    private static final float STROKE_WIDTH_DP = 4;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int progress;

    /**
     * This stub does not read the styled attributes in attrs, so the colours and the stroke width
     * are fixed, unlike the library, which takes them from XML.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFF5722);
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(MAX, progress));
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - 2 * inset;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        arcRect.set(left, top, left + diameter, top + diameter);
        canvas.drawOval(arcRect, backgroundPaint);
        if (progress > 0) {
            canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, progressPaint);
        }
    }
}
