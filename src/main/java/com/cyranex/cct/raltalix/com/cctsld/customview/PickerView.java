/*
 * Draws a list of strings as a vertical wheel around the selected index. Entries sit one row,
 * twice the text size, apart, shifted by the drag offset, and they shrink and fade with their
 * distance from the center. When a drag pushes the offset past half a row, the selection moves by
 * whole rows and the offset loses those rows, so the selected entry stays nearest the center.
 * Release or cancel clears the offset and reports the selected text.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the text in the middle is the one selected; dragging moves the
 * texts and, on release, the nearest one is selected and reported.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 18 scaled pixels to device pixels: with scaledDensity 2 the text is 36 px and a
        // row is 72 px.
        textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the texts with the middle one selected.
     */
    public void setData(List<String> list) {
        data = list == null ? new ArrayList<String>() : list;
        // The list is kept, not copied. A list of 5 entries selects index 2, a list of 4 also
        // selects index 2, and an empty list selects index 0.
        selected = data.size() / 2;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The text selected when the data was set, or null when there is none.
     */
    public String getInitSelect() {
        return data.isEmpty() ? null : data.get(selected);
    }

    private float rowHeight() {
        return textSize * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * rowHeight() + offset;
            float distance = Math.abs(y - centerY) / rowHeight();
            if (distance > 3) {
                continue;
            }
            float scale = Math.max(0.5f, 1 - distance * 0.2f);
            paint.setTextSize(textSize * scale);
            // setColor also resets alpha to opaque, so setAlpha must follow it. The selected entry
            // is drawn dark only while no drag offset remains.
            paint.setColor(i == selected && offset == 0 ? Color.rgb(0x33, 0x33, 0x33) : Color.GRAY);
            // Alpha drops 0.3 per row of distance, with a floor of 0.3: 178 at one row, 102 at
            // two, 76 at three.
            paint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance * 0.3f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Example with 72 px rows: an offset of 40 rounds to a shift of 1, so selected
                // drops by one and the offset becomes -32. At either end the clamp keeps selected
                // in place and leaves the offset growing.
                int shift = Math.round(offset / rowHeight());
                int target = Math.max(0, Math.min(data.size() - 1, selected - shift));
                offset -= (selected - target) * rowHeight();
                selected = target;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return true;
        }
    }
}
