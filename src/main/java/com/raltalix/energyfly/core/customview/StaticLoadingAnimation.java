package com.raltalix.energyfly.core.customview;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a loading image round its centre in a given number of equal steps, repeating without end.
 */
public class StaticLoadingAnimation extends Animation {
    private final int steps;
    private float pivotX;
    private float pivotY;

    public StaticLoadingAnimation(int steps) {
        this.steps = steps;
        setRepeatCount(INFINITE);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int step = Math.min((int) (interpolatedTime * steps), steps - 1);
        t.getMatrix().setRotate(step * 360f / steps, pivotX, pivotY);
    }
}
