/*
 * Rotation that turns a view about its own center in discrete steps, as if through a given number
 * of petals, repeating without end.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.customview;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;

public class StaticLoadingAnimation extends RotateAnimation {
    public    StaticLoadingAnimation(final int petalCount) {
        //从某个角度(fromDegrees) 旋转至 某个角度(toDegrees)
        super(0f,360f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

        //插值器
        setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // The interpolator rounds progress down to whole steps, for example petalCount 8
                // and input 0.3 give step 2, so 0.25 of a turn or 90 degrees.
                int currentPetal = (int)(input*petalCount);
                return (float)currentPetal/(float)petalCount;
            }
        });

        setRepeatMode(Animation.RESTART);
        setRepeatCount(Animation.INFINITE);
        // One full turn takes 800 ms, so with 8 petals each step is held for 100 ms.
        setDuration(800);
    }
}
