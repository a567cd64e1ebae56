package me.pelsatix.imagepicker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, rotating and saving bitmaps for the crop screen.
 */
public class BitmapUtils {

    /**
     * Longest side, in pixels, that a decoded image may keep.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The power-of-two sample size that brings the image's longer side down to MAX_SIDE or less.
     * Only the bounds are read, not the pixels.
     */
    public static int calculateInSampleSize(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        while (longSide / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Rotates clockwise by the given degrees. The source bitmap is recycled when a new one is made.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Writes the bitmap to the file as a JPEG; returns whether it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }
}
