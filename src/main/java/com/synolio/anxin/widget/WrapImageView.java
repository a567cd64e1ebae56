/*
 * Image view that can tie its height to its measured width through an aspect ratio, and can load a
 * downsampled bitmap from raw bytes.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import me.pelsatix.android.util.BitmapSampling;
import me.pelsatix.android.util.ViewUtils;
import me.pelsatix.android.log.LogUtil;

/**
 * wrap imageView.
 */
public class WrapImageView extends AppCompatImageView {
    private int aspectWidth;
    private int aspectHeight;

    public WrapImageView(Context context) {
        super(context);
    }

    public WrapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read only while measuring, so it applies from the next measure pass; a value of 0 or below
     * on either side turns it off.
     */
    public void setAspectRatio(int w, int h) {
        this.aspectWidth = w;
        this.aspectHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectWidth > 0 && aspectHeight > 0) {
            int width = getMeasuredWidth();
            // Keeps the width the superclass measured and replaces only the height, derived from
            // that width and the stored ratio.
            setMeasuredDimension(width, ViewUtils.scaleValue(width, aspectWidth, aspectHeight));
        }
        LogUtil.debug("图片宽高：" + getMeasuredWidth() + " " + getMeasuredHeight());
    }

    public void setImageByteData(byte[] data) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds this pass only fills in the image's size, from which the
            // sample size is computed against the view's current width and height.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options, getWidth(), getHeight());
            options.inJustDecodeBounds = false;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Undecodable data gives null, which leaves the current image in place.
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }

}
