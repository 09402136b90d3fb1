package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 读入相册图片时按 2 的幂缩小，使长边不超过 800 像素，供识别二维码
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 800;

    public static Bitmap getCompressedBitmap(String path) {
        return getCompressedBitmap(path, MAX_SIDE);
    }

    /**
     * The image at path, shrunk by powers of 2 until its longer side is at most maxSide pixels;
     * null when it can't be read.
     */
    public static Bitmap getCompressedBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
