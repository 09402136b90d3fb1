/*
 * Runs zxing's MultiFormatReader over a Bitmap, or over any LuminanceSource through decode. Any
 * ReaderException becomes a null result. A new reader is made for each call and reset afterwards.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 用 zxing 识别图片（或相机画面）中的条码与二维码，识别不出时为 null
 */
public class BitmapDecoder {

    public BitmapDecoder(Context context) {
    }

    public Result getRawResult(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so an 800×800 bitmap needs 640000 ints held at once.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), null);
    }

    /**
     * Null hints let the reader try its default set of formats.
     */
    static Result decode(LuminanceSource source, Map<DecodeHintType, ?> hints) {
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // Not-found, checksum and format failures all extend ReaderException, so each of them
            // gives null.
            return null;
        } finally {
            reader.reset();
        }
    }
}
