/*
 * Wires ManualInputNumbersActivity's views by id: the constructor looks up text_number and delete,
 * assigns them to the activity's fields, and attaches debounced click listeners to delete and
 * submit_btn that both call target.onClick. unbind reverses this by nulling the fields and
 * listeners, and a second call throws.
 */
package com.cyranex.cct.raltalix.com.cctsld.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class ManualInputNumbersActivity_ViewBinding implements Unbinder {
  private ManualInputNumbersActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131821254;

  private View view2131821032;

  @UiThread
  public ManualInputNumbersActivity_ViewBinding(ManualInputNumbersActivity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualInputNumbersActivity_ViewBinding(final ManualInputNumbersActivity target,
      View source) {
    this.target = target;

    View view;
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", EditText.class);
    // Required lookups fail with the given description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131821254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view2131821032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualInputNumbersActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_number = null;
    target.delete = null;

    view2131821254.setOnClickListener(null);
    view2131821254 = null;
    view2131821032.setOnClickListener(null);
    view2131821032 = null;
  }
}
