/*
 * Span that redraws its text in one fixed color. getSize reports the measured text width, so the
 * layout keeps its normal spacing, and draw briefly swaps the paint's color to the stored one. The
 * stored color is applied to the glyphs; no background is painted.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class MyLocationReplace extends ReplacementSpan {
    private int backgroundColor;

    public MyLocationReplace(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int currentColor = paint.getColor();
        paint.setColor(this.backgroundColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the surrounding text, so its own color is put back.
        paint.setColor(currentColor);
    }
}
