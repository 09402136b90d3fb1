/*
 * Looks up the view with id web_content in the source view as a WebView and assigns it to
 * MyFragment's web_content field. unbind nulls that field and the target.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.web_content = null;
  }
}
