/*
 * A drawing surface for a handwritten signature. Touches build a smoothed Path that onDraw shows
 * live, and when the finger lifts the Path is painted into an off-screen bitmap that holds
 * everything drawn so far. The bitmap and its canvas are created in onSizeChanged and filled with
 * the background colour, so they exist only once the view has a size, and clear, touch drawing and
 * saveToFile all depend on them. saveToFile writes that bitmap as a PNG, optionally cropped to the
 * inked area plus padding, and isDirty reports whether any move was drawn since the last size
 * change or clear.
 */
package com.synolio.anxin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 类描述：签名View <br>
 */
public class SignatureView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();

    private Bitmap    bitmap;     // 画布图片
    private Canvas    canvas;     // 画布

    private Context       context;
    /**
     * Set on every move event and cleared by clear and onSizeChanged.
     */
    private boolean       dirty   = false;
    private boolean       saved   = false;
    /**
     * The last accepted touch point, which also serves as the control point of the next quadratic
     * curve.
     */
    private float         lastX;
    private float         lastY;
    /**
     * The colour the canvas is filled with; cropBitmap treats each pixel that differs from it as
     * ink.
     */
    private int           backColor;
    private int           paintColor;
    private int           paintWidth;


    /**
     * Every constructor sets the same defaults, a 10px black stroke on white, before configuring
     * the paint.
     */
    public SignatureView(Context context) {
        super(context);
        this.paintWidth = 10;
        this.paintColor = Color.BLACK;
        this.backColor = Color.WHITE;
        initPaint(context);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.paintWidth = 10;
        this.paintColor = Color.BLACK;
        this.backColor = Color.WHITE;
        initPaint(context);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paintWidth = 10;
        this.paintColor = Color.BLACK;
        this.backColor = Color.WHITE;
        initPaint(context);
    }

    /**
     * 裁剪图片
     */
    private Bitmap cropBitmap(Bitmap bmp, int padding) {
        int x;
        int y;
        int h = bmp.getHeight();
        int w = bmp.getWidth();

        boolean cont;
        int l = 0;
        int t = 0;
        int r = 0;
        int b = 0;

            // Scans rows from the top and from the bottom, then columns from the left and from the
            // right, and stops at the first line holding a pixel that differs from backColor. Each
            // bound starts at 0, so a blank bitmap with padding 10 crops to an 11 by 11 top-left
            // corner.
            int[] rowSpan = new int[w];
            for (y = 0; y < h; y++)
            {
                // Reads one row of w pixels into rowSpan, with a stride of w.
                bmp.getPixels(rowSpan, 0, w, 0, y, w, 1);
                cont = false;
                for (x = 0; x < rowSpan.length; x++)
                {
                    if (rowSpan[x] != backColor)
                    {
                        t = y;
                        cont = true;
                        break;
                    }
                }

                if (cont)
                    break;
            }

            for (y = h - 1; y >= 0; y--)
            {
                bmp.getPixels(rowSpan, 0, w, 0, y, w, 1);
                cont = false;
                for (x = 0; x < rowSpan.length; x++)
                {
                    if (rowSpan[x] != backColor)
                    {
                        b = y;
                        cont = true;
                        break;
                    }
                }
                if (cont)
                    break;
            }
            int[] columnSpan = new int[h];
            for (x = 0; x < w; x++)
            {
                // A stride of 1 with width 1 and height h reads column x from top to bottom into
                // columnSpan.
                bmp.getPixels(columnSpan, 0, 1, x, 0, 1, h);
                cont = false;
                for (y = 0; y < columnSpan.length; y++)
                {
                    if (columnSpan[y] != backColor)
                    {
                        l = x;
                        cont = true;
                        break;
                    }
                }
                if (cont)
                    break;
            }

            for (x = w - 1; x > 0; x--)
            {
                bmp.getPixels(columnSpan, 0, 1, x, 0, 1, h);
                cont = false;
                for (y = 0; y < columnSpan.length; y++)
                {
                    if (columnSpan[y] != backColor)
                    {
                        r = x;
                        cont = true;
                        break;
                    }
                }
                if (cont)
                    break;
            }

        // Padding widens the box on every side but is clamped to the bitmap: l=5 with padding 10
        // gives 0, and r=w-3 gives w-1.
        if(padding < 0){
            padding = 0;
        }

        if(l - padding > 0){
            l = l - padding;
        } else {
            l = 0;
        }

        if(t - padding > 0){
            t = t - padding;
        } else {
            t = 0;
        }

        if(r + padding > w - 1){
            r = w - 1;
        } else {
            r = r + padding;
        }

        if(b + padding > h - 1){
            b = h - 1;
        }else {
            b = b + padding;
        }

        // The bounds are inclusive, so the width is r - l + 1 and the height is b - t + 1. For
        // example, l=40 and r=240 give a width of 201.
        return Bitmap.createBitmap(bmp, l, t, r - l + 1, b - t + 1);
    }

    /**
     * 多边形曲线画笔初始化
     */
    private void initPaint(Context context){
        this.context = context;
        paint.setAntiAlias(true);
        // STROKE draws only the line along the path, so curves are never filled in.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(paintColor);
    }

    /**
     * 启动路径
     *
     * @param event 事件
     */
    private void startStroke(MotionEvent event) {
        // Each touch starts a fresh path, because earlier strokes already live in the bitmap.
        path.reset();

        final float xPos = event.getX();
        final float yPos = event.getY();
        lastX = xPos;
        lastY = yPos;

        path.moveTo(xPos, yPos);
    }

    /**
     * 移动路径（贝塞尔平滑）
     *
     * @param event 事件
     */
    private void moveStroke(MotionEvent event) {
        final float xPos = event.getX();
        final float yPos = event.getY();

        final float previousX = lastX;
        final float previousY = lastY;

        // A move of less than 3px in both x and y is ignored, so jitter adds no tiny curves.
        final float dx = Math.abs(xPos - previousX);
        final float dy = Math.abs(yPos - previousY);
        final float tolerance = 3;

        if ((dx >= tolerance) || (dy >= tolerance)) {
            // The curve uses the last point as its control and ends halfway to the new point, so
            // going from (0,0) to (10,4) ends it at (5,2). The next curve starts from that
            // midpoint, which smooths the joins.
            final float cX = (xPos + previousX) / 2;
            final float cY = (yPos + previousY) / 2;
            path.quadTo(lastX, lastY, cX, cY);
            lastX = xPos;
            lastY = yPos;
        }
    }

    public void clear() {
        if (canvas != null) {
            // Repainting the bitmap with backColor wipes every finished stroke; before the view
            // has a size, the call does nothing.
            dirty = false;
            paint.setColor(paintColor);
            canvas.drawColor(backColor);
            paint.setColor(paintColor);
            invalidate();
        }
    }

    /**
     * 保存为图片
     *
     * @param filePath 保存路径
     * @return true or false
     */
    @SuppressLint("WrongThread")
    public boolean saveToFile(String filePath, boolean isCrop, int padding) {
        // Works on the stored bitmap rather than on what the view draws, so a stroke still in
        // progress is not saved.
        Bitmap bmp = bitmap;
        if(isCrop){
            bmp = cropBitmap(bmp, padding);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        if (b != null) {
            // The whole PNG is built in memory and then written in one call; a missing directory
            // or a write error returns false, and the stream is closed either way.
            try {
                File file = new File(filePath);
                OutputStream outputStream = new FileOutputStream(file);
                try {
                    outputStream.write(b);
                } finally {
                    outputStream.close();
                }
            }catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        saved = true; // 保存

        return true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public Bitmap getBitMap() {
        // Captures what the view draws, including a stroke in progress, through the drawing cache.
        // The copy is immutable and outlives the cache, which is disabled again before returning.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bitmap = getDrawingCache();
        if (bitmap != null) {
            bitmap = bitmap.copy(bitmap.getConfig(), false);
        }
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Finished strokes come from the bitmap, and the current stroke is drawn on top of them
        // from the path.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // RGB_565 has no alpha channel, so the image is opaque. A resize replaces the bitmap and
        // drops anything drawn before it.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        dirty = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A move marks the view dirty even when it falls under the 3px tolerance. On lift the path
        // is painted into the bitmap and reset, so onDraw then shows it from the bitmap alone.
        // Returning true claims the gesture so that the move and up events keep arriving.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event);
                break;
            case MotionEvent.ACTION_MOVE:
                dirty = true;
                moveStroke(event);
                break;
            case MotionEvent.ACTION_UP:
                canvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 设置画布颜色
     * @param color 颜色
     */
    public void setBackColor(@ColorInt int color){
        // Affects only later fills, from clear or a resize, and cropping; the current bitmap keeps
        // its old colour until then.
        this.backColor = color;
    }

    /**
     * 设置画笔颜色
     */
    public void setPaintColor(@ColorInt int color){
        this.paintColor = color;
        paint.setColor(paintColor);
    }

    /**
     * 设置笔迹粗细(大于0)
     */
    public void setPaintWidth(int width){
        // Zero or negative widths fall back to the 10px default.
        if(width <= 0){
            width = 10;
        }
        this.paintWidth = width;
        paint.setStrokeWidth(paintWidth);
    }

}
