package me.pelsatix.android.util;

import android.graphics.BitmapFactory;

/**
 * 图片压缩，采样
 */
public class BitmapSampling {

    /**
     * 计算inSampleSize值
     *
     * @param options Options
     * @param reqW 需要的宽度
     * @param reqH 需要的高度
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqW, int reqH) {
        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;
        // If the raw size is unknown, or neither target side is given, no sampling is done.
        if (rawWidth <= 0 || rawHeight <= 0 || reqW <= 0 && reqH <= 0) {
            return 1;
        }
        if (reqW <= 0) {
            // The missing side follows the aspect ratio. For example, 4000x3000 with reqH 300
            // gives reqW 400.
            reqW = (int) ((float) (rawWidth * reqH) / rawHeight + 0.5f);
        } else if (reqH <= 0) {
            reqH = (int) ((float) (rawHeight * reqW) / rawWidth + 0.5f);
        }
        int sampleSize = 1;
        // Only sample down when the image is larger than the target width or height
        if (rawHeight > reqH || rawWidth > reqW) {
            // Calculate ratios of height and width to requested height and width
            int heightRatio = Math.round((float) rawHeight / reqH);
            int widthRatio = Math.round((float) rawWidth / reqW);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            sampleSize = Math.min(heightRatio, widthRatio);
            // A ratio below 0.5 rounds to 0, which is not a valid sample size.
            if (sampleSize == 0) {
                sampleSize = 1;
            }
            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory, so we should
            // be more aggressive with sample down the image (=larger
            // inSampleSize).
            // Total pixels for the decoded bitmap
            float total = rawWidth * rawHeight;
            // Anything more than 2x the requested pixels we'll sample down further
            float reqTotal = 2 * reqW * reqH;
            // For 4000x3000 to 400x300 the ratio is 10. 12,000,000 / 100 = 120,000 is not above
            // 240,000, so the size stays 10.
            while (total / (sampleSize * sampleSize) > reqTotal) {
                sampleSize++;
            }
        }
        return sampleSize;
    }

}
