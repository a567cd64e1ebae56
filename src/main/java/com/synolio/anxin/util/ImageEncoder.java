package com.synolio.anxin.util;

import com.synolio.anxin.navigation.BitmapUtil;

/**
 * Prepares a picked photo for upload.
 */
public class ImageEncoder {

    private ImageEncoder() {
    }

    /**
     * Re-encodes the image at path as a smaller JPEG (see BitmapUtil.saveThumbnail) and returns
     * the path of that file.
     */
    public static String encode(String path) {
        return BitmapUtil.saveThumbnail(path);
    }
}
