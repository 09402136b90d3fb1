/*
 * Paints a bitmap through a BitmapShader into an oval or a rounded rectangle that fills the
 * drawable's bounds. onBoundsChange scales the bitmap uniformly by the larger of the width and
 * height ratios so that it covers the bounds. It then centers the bitmap and sets that transform
 * as the shader's local matrix, so draw only fills the shape with the paint. Until bounds are set
 * the rect is empty and nothing shows.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn as an oval (a circle in a square view) or with rounded corners, scaled to fill.
 */
public class RoundedDrawable extends Drawable {

    private final Bitmap bitmap;
    private final boolean oval;
    private final float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundedDrawable(Bitmap bitmap, boolean oval, float cornerRadius) {
        this.bitmap = bitmap;
        this.oval = oval;
        this.cornerRadius = cornerRadius;
        // CLAMP would repeat the edge pixels, but the covering scale keeps the shape inside the
        // scaled bitmap.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        // Example: a 100x50 bitmap in 80x80 bounds gets scale max(0.8, 1.6) = 1.6, giving a 160x80
        // image. The translate of -40 px centers it, and its overflow on each side falls outside
        // the shape.
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(rect.left + (rect.width() - bitmap.getWidth() * scale) / 2,
                rect.top + (rect.height() - bitmap.getHeight() * scale) / 2);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        if (oval) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent because the area outside the oval or rounded corners stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
