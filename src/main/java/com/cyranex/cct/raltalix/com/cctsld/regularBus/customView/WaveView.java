/*
 * Draws expanding, fading rings centred in the view. start runs a runnable that, while running
 * stays true, stores a ring's birth time in circles about every speed ms. onDraw turns each ring's
 * age into a fraction of duration, draws it with a matching radius and alpha, and drops finished
 * rings. It then schedules another draw about 16 ms later while any ring remains. stop ends both
 * loops by clearing the flag, removing the pending post and emptying the list.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 呼叫等待时的水波纹：每隔 speed 毫秒从中心发出一个圆，圆在 duration 毫秒内从 initialRadius
 * 扩大到 maxRadius 并逐渐透明
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Birth times in milliseconds, oldest first. A ring's radius and alpha are worked out from its
     * age at each draw, so nothing else is stored per ring.
     */
    private final List<Long> circles = new ArrayList<>();
    private long duration = 2000;
    private int speed = 500;
    private float initialRadius;
    private float maxRadius;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastCreateTime;

    /**
     * Reposts itself every speed ms until running is false. Changing speed only affects the next
     * repost.
     */
    private final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newCircle();
                postDelayed(createCircle, speed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setMaxRadius(float radius) {
        maxRadius = radius;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * The running check keeps a second start from launching a second runnable loop. The first ring
     * is created right away, not after speed ms.
     */
    public void start() {
        if (!running) {
            running = true;
            createCircle.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(createCircle);
        // Emptying the list before invalidating makes the next onDraw draw nothing and schedule no
        // further frames.
        circles.clear();
        invalidate();
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // A ring is skipped if less than speed ms have passed since the last one. So a start soon
        // after stop may wait one period for its first ring.
        if (now - lastCreateTime >= speed) {
            circles.add(now);
            lastCreateTime = now;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // setAlpha below rewrites the alpha byte of the paint's colour, so the colour is saved
        // here and restored after the loop. Otherwise each frame would start from the last ring's
        // alpha.
        int color = paint.getColor();
        long now = System.currentTimeMillis();
        Iterator<Long> it = circles.iterator();
        while (it.hasNext()) {
            // With the defaults (duration 2000, speed 500), about four rings are alive at once. A
            // ring aged 500 ms has fraction 0.25.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            float progress = interpolator.getInterpolation(fraction);
            // For fraction 0.25 with the linear interpolator, alpha is (int)(255 × 0.75) = 191,
            // and the radius is a quarter of the way from initialRadius to maxRadius.
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    initialRadius + (maxRadius - initialRadius) * progress, paint);
        }
        paint.setColor(color);
        if (!circles.isEmpty()) {
            // Redrawing stops on its own once every ring has passed its duration and been removed.
            postInvalidateDelayed(16);
        }
    }
}
