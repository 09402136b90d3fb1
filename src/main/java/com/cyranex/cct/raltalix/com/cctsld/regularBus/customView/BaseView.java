/*
 * Base for compound views built on LinearLayout. Construction casts the context to Activity and
 * keeps it, and the empty lifecycle hooks are for subclasses to override; nothing here calls them.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p>文件描述：自定义组合控件的基类
 *
 */
public abstract class BaseView extends LinearLayout {

    protected Activity mMainActivity;


    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMainActivity = (Activity) context;
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

        // Drops the Activity reference held since construction.
        mMainActivity = null;
    }

    public void onSaveInstanceState(Bundle outState) {

    }


    public void onCreate(Bundle savedInstanceState) {

    }

}
