// Stand-in for android-gif-drawable's GifDrawable (its decoder is native code): an Animatable
// Drawable over a GIF resource. From Android 9 on the platform decodes and animates it
// (ImageDecoder); elsewhere, or where that fails, it shows the image's first frame as a still.
// start and stop drive the animation and say whether it runs.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class GifDrawable extends Drawable implements Animatable, Drawable.Callback {

    private final Drawable frames;
    /**
     * This starts false, and nothing plays until start() is called, whereas the library's
     * GifDrawable animates from creation.
     */
    private boolean running;

    public GifDrawable(Resources res, int id) {
        Drawable decoded = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                decoded = ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
            } catch (Exception | LinkageError e) {
                decoded = null;
            }
        }
        if (decoded == null) {
            // Below Android 9, or when the platform decoder fails, only the first frame is shown
            // as a still image, unlike the library, whose native decoder animates on every
            // version.
            decoded = new BitmapDrawable(res, BitmapFactory.decodeResource(res, id));
        }
        frames = decoded;
        frames.setCallback(this);
    }

    @Override
    public void start() {
        running = true;
        if (frames instanceof Animatable) {
            ((Animatable) frames).start();
        }
    }

    @Override
    public void stop() {
        running = false;
        if (frames instanceof Animatable) {
            ((Animatable) frames).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        frames.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frames.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
