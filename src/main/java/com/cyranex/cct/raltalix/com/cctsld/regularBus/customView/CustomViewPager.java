/*
 * A ViewPager subclass that adds no behaviour of its own. Both constructors pass straight to
 * ViewPager, and the AttributeSet one is what lets a layout inflate it from XML.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 附近车辆卡片的 ViewPager（布局 activity_regular_bus_poi 中使用）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
