package com.synolio.anxin.navigation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synolio.anxin.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.pelsatix.android.util.BitmapSampling;

/**
 * Makes the smaller JPEG copies of photos that are uploaded. The copies are written to the app's
 * cache directory, which CacheUtil.clearCache empties.
 */
public class BitmapUtil {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int JPEG_QUALITY = 80;

    private BitmapUtil() {
    }

    /**
     * Decodes the image at path sampled down to about 720x1280 and saves it as a JPEG in the
     * cache directory. Returns the path of the copy, or the original path when the image cannot
     * be decoded or written.
     */
    public static String saveThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapSampling.calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File thumbnail = new File(GlobalContext.getInstance().getCacheDir(),
                "thumb_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(thumbnail);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return thumbnail.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
