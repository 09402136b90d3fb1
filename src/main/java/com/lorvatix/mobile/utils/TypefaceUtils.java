package com.lorvatix.mobile.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text measures in a paint's current typeface and size.
 */
public class TypefaceUtils {

    /**
     * The height of the digit 0, the reference for centring a label vertically.
     */
    public static float getReferenceCharHeight(Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds("0", 0, 1, bounds);
        return bounds.height();
    }

    public static float getStringWidth(String text, Paint paint) {
        return paint.measureText(text);
    }
}
