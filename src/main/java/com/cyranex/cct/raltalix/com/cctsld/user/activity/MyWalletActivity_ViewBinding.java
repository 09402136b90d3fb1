/*
 * Holds the Butter Knife view binding for MyWalletActivity: the constructor looks up each view
 * carrying a BindView annotation and assigns it to the activity's matching field, and unbind
 * clears those fields again. ButterKnife.bind(this) in the activity finds this class by its name
 * and uses the one-argument constructor, which searches the activity's decor view.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, so every ID is
    // looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing from the layout or
    // the view has a different type.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.arrival_account_value = Utils.findRequiredViewAsType(source, R.id.arrival_account_value, "field 'arrival_account_value'", TextView.class);
    target.outstanding_account_value = Utils.findRequiredViewAsType(source, R.id.outstanding_account_value, "field 'outstanding_account_value'", TextView.class);
    target.explain_icon = Utils.findRequiredViewAsType(source, R.id.explain_icon, "field 'explain_icon'", ImageView.class);
    target.failure_explain_block = Utils.findRequiredViewAsType(source, R.id.failure_explain_block, "field 'failure_explain_block'", LinearLayout.class);
    target.failure_explain_img = Utils.findRequiredViewAsType(source, R.id.failure_explain_img, "field 'failure_explain_img'", ImageView.class);
    target.failure_time = Utils.findRequiredViewAsType(source, R.id.failure_time, "field 'failure_time'", TextView.class);
    target.failure_reason = Utils.findRequiredViewAsType(source, R.id.failure_reason, "field 'failure_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the activity's
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.arrival_account_value = null;
    target.outstanding_account_value = null;
    target.explain_icon = null;
    target.failure_explain_block = null;
    target.failure_explain_img = null;
    target.failure_time = null;
    target.failure_reason = null;
  }
}
