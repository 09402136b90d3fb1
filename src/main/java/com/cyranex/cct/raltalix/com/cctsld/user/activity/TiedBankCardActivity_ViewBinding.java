/*
 * ButterKnife binding for TiedBankCardActivity. The constructor fills the activity's five
 * annotated view fields from the source view, which is the window's decor view when only the
 * activity is given. unbind sets those fields back to null.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class TiedBankCardActivity_ViewBinding implements Unbinder {
  private TiedBankCardActivity target;

  @UiThread
  public TiedBankCardActivity_ViewBinding(TiedBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiedBankCardActivity_ViewBinding(TiedBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and the quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_num = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'id_num'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.bank_card_num = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bank_card_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiedBankCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.id_num = null;
    target.phone = null;
    target.submit_btn = null;
    target.bank_card_num = null;
  }
}
