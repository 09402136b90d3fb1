/*
 * Caps how tall a ListView may measure. The constructors read a maximum-height dimension from the
 * styled attributes into a field that starts at 200 pixels. onMeasure then limits the height spec
 * to that value whenever the parent offers at least that much.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class ConstraintHeightListView extends ListView {

    /**
     * Height cap in pixels, kept when the layout sets no attribute; any value of -1 or lower turns
     * the cap off in onMeasure.
     */
    private float mMaxHeight = 200;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);
        int n = typedArray.getIndexCount();
        // Only attributes actually present in the layout are visited, so the default above
        // survives when none is given.
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0: // maximum height attribute
                    mMaxHeight = typedArray.getDimension(attr, -1);
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Example: with a cap of 200 and a parent offering 500, the spec becomes AT_MOST 200; with
        // a parent offering 150, the parent's spec is kept as it is.
        if (mMaxHeight <= wantHeight && mMaxHeight > -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
