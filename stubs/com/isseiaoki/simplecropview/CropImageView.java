// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served by any
// registry): an ImageView that shows its bitmap fitted to the view with a crop frame of the mode's
// ratio over it, and crops that frame out of the bitmap. The frame stays centred (it cannot be
// dragged), so the crop is the largest centred region of the bitmap with the mode's ratio.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_1_1(1, 1);

        private final int ratioX;
        private final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    private static final int DEFAULT_HANDLE_SIZE_DP = 14;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();

    private CropMode cropMode = CropMode.RATIO_1_1;
    private float handleSize;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        handleSize = DEFAULT_HANDLE_SIZE_DP * density;
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(Math.max(1f, density));
        handlePaint.setColor(0xFFFFFFFF);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setHandleSizeInDp(int handleSizeInDp) {
        handleSize = handleSizeInDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * A new bitmap holding the frame's region of the image (never the image itself, so the caller
     * may recycle it), or null when no image is set.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        RectF crop = centredFrame(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect src = new Rect();
        crop.round(src);
        int width = Math.max(1, src.width());
        int height = Math.max(1, src.height());
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, src, new Rect(0, 0, width, height), null);
        return cropped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getDrawable() == null) {
            return;
        }
        imageRect.set(getDrawable().getBounds());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        frameRect.set(centredFrame(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom));

        // dim the image outside the frame
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frameRect.top, overlayPaint);
        canvas.drawRect(imageRect.left, frameRect.bottom, imageRect.right, imageRect.bottom, overlayPaint);
        canvas.drawRect(imageRect.left, frameRect.top, frameRect.left, frameRect.bottom, overlayPaint);
        canvas.drawRect(frameRect.right, frameRect.top, imageRect.right, frameRect.bottom, overlayPaint);

        canvas.drawRect(frameRect, framePaint);
        float radius = handleSize / 2;
        canvas.drawCircle(frameRect.left, frameRect.top, radius, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, radius, handlePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, radius, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, radius, handlePaint);
    }

    /** The largest rectangle of the mode's ratio centred in the given bounds. */
    private RectF centredFrame(float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        float frameWidth = width;
        float frameHeight = width * cropMode.ratioY / cropMode.ratioX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * cropMode.ratioX / cropMode.ratioY;
        }
        float frameLeft = left + (width - frameWidth) / 2;
        float frameTop = top + (height - frameHeight) / 2;
        return new RectF(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);
    }
}
