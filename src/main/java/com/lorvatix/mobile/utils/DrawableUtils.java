package com.lorvatix.mobile.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;

import com.lorvatix.mobile.sipkeyboard.Constants;

/**
 * The drawables of the keyboard: key backgrounds and the icons given as image data.
 */
public class DrawableUtils {

    /**
     * A key background: a rounded rectangle shading from the top colour to the bottom one. It has
     * no intrinsic size, so it fills the key.
     */
    public static Drawable makeShapeDrawable(int topColor, int bottomColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
        drawable.setCornerRadius(Constants.RADIUS);
        return drawable;
    }

    /**
     * The icon an image (PNG) encoded in Base64 gives, scaled to width x height pixels.
     */
    public static Drawable getDrawablefromBase64Data(String data, int width, int height) {
        byte[] image = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        return new BitmapDrawable(Resources.getSystem(), Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
