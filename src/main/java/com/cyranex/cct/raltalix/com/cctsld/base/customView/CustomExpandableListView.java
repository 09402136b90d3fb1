/*
 * Expandable list that measures itself to the full height of all its rows, so it can sit inside a
 * ScrollView and show every row rather than a clipped window.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 按全部内容计算高度, 便于嵌套在ScrollView中
 */
public class CustomExpandableListView extends ExpandableListView{

	public CustomExpandableListView(Context context) {
		super(context);
	}
	
	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
		// it can carry, and AT_MOST with that size lets every row count toward the height.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)); //AT_MOST
	}
	
}
