/*
 * Grid that reports the full height of all its rows when measured, so it can be nested in a
 * ScrollView without its own scrolling.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 计算GridView高度, 解决GridView和ScrollView的冲突
 */
public class CustomGridView extends GridView{

	public CustomGridView(Context context) {
		super(context);
	}
	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is replaced with the largest AT_MOST size that fits, which makes the
		// parent lay out every row instead of one screen's worth.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)); //AT_MOST
	}
	
}
