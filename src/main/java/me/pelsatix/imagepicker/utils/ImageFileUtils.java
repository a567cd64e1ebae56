package me.pelsatix.imagepicker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and places the files that the picker writes: camera photos go to the shared Pictures folder
 * (so the media scanner lists them later), cropped copies to the app's cache.
 */
public class ImageFileUtils {

    public static File createCameraFile(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            dir = new File(context.getCacheDir(), "camera");
        }
        return newFile(dir, "IMG_");
    }

    public static File createCropFile(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return newFile(new File(cacheDir, "crop"), "CROP_");
    }

    private static File newFile(File dir, String prefix) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, prefix + time + ".jpg");
    }
}
