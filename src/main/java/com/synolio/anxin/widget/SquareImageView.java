/*
 * An image view whose height follows from its width and a ratio; the ratio is read from the first
 * attribute of the SquareImageView styleable and defaults to 1, which makes the view square.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.synolio.anxin.R;

/**
 * 类描述：正方形控件 <br>
 */

public class SquareImageView extends AppCompatImageView {
    private float ratio = Float.NaN;
    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView, defStyleAttr, 0);

        setRatio(a.getFloat(0, 1));

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to width / ratio as an exact size, so width 300 with ratio 1.5 gives
        // 200; a NaN ratio leaves measuring to the base class.
        if (!Float.isNaN(ratio)){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect on the next measure, because this call requests no new layout.
     */
    public void setRatio(float ratio){
        this.ratio = ratio;
    }
}
