/*
 * Blocks touch-driven paging when noScroll is set: both touch methods answer false before
 * ViewPager sees the event, while page changes made in code still work.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The main tab pager: with setNoScroll(true) pages change only through the tab bar, not by swiping.
 */
public class ScrollViewPager extends ViewPager {
    private boolean noScroll = false;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll true the superclass never receives the event, so no drag starts.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is true, touches are never intercepted and stay with the page's child
        // views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
