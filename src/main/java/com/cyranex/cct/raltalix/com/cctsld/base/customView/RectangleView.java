/*
 * ImageView that draws its bitmap clipped to a rounded rectangle, inset on a rounded background in
 * the baise colour. onDraw copies the bitmap and hands it to getCroppedBitmap. That method scales
 * the copy to the view size and masks it to a rounded rectangle inset by the x2 dimension on each
 * side. onDraw then fills the whole view with a rounded rectangle of radius x10 and draws the
 * masked image on top, so the background shows as an x2-wide band around it. Only BitmapDrawable
 * sources are drawn; null drawables, other drawable types and zero-sized views draw nothing.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyranex.cct.raltalix.com.cctsld.R;

@SuppressLint("AppCompatCustomView")
public class RectangleView extends ImageView {

    private Paint paint = new Paint();
    private Bitmap scaledBitmap;
    private float left, top, right, bottom;

    public RectangleView(Context context) {
        this(context, null);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = getResources().getDimensionPixelSize(R.dimen.x10);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.baise));

        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            // copy returns a separate mutable ARGB_8888 bitmap, so the drawable's own bitmap is
            // left untouched; this allocation happens on every draw.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            int w = getWidth();
            int h = getHeight();
            RectF rect = new RectF(0f, 0f, w, h);

            // The same radius r is used for the outer background and the inner mask, so the inner
            // corners, sitting x2 inward, have the same curve.
            Bitmap mask = getCroppedBitmap(bitmap, w, h, r);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rect, r, r, paint);
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    public Bitmap getCroppedBitmap(Bitmap bmp, int w, int h, int r) {
        // Scaling ignores aspect ratio, so the image is stretched to exactly w by h; when the
        // sizes already match, the bitmap is used as is.
        if (bmp.getWidth() != w || bmp.getHeight() != h) {
            scaledBitmap = Bitmap.createScaledBitmap(bmp, w, h, false);
        } else {
            scaledBitmap = bmp;
        }
        Bitmap output = Bitmap.createBitmap(scaledBitmap.getWidth(),scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect rect = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
        final RectF rectF = new RectF(
                getResources().getDimensionPixelSize(R.dimen.x2),
                getResources().getDimensionPixelSize(R.dimen.x2),
                scaledBitmap.getWidth() - getResources().getDimensionPixelSize(R.dimen.x2),
                scaledBitmap.getHeight() - getResources().getDimensionPixelSize(R.dimen.x2));
        //即：   left+x,  top+x,   right-x,   bottom-x

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // This rounded rectangle is the mask. SRC_IN then keeps bitmap pixels only where the mask
        // is opaque, so with x2 = 4 px on a 200 by 100 view the image shows only inside
        // (4,4)-(196,96) with rounded corners.
        canvas.drawRoundRect(rectF, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  //SRC_IN
        // Source and destination are the same rect because scaledBitmap already matches the output size.
        canvas.drawBitmap(scaledBitmap, rect, rect, paint);
        return output;
    }

    /**
     * 保存矩形四边位置
     */
    public void setRectFSize(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
