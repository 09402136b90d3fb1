/*
 * Binds a LoginActivity's views and routes their clicks. The one-argument constructor searches
 * from the window's decor view, and the two-argument constructor looks up each view by id. It
 * stores six of them in the activity's fields and sends clicks from six views to
 * target.onClickView through debouncing listeners. unbind undoes both the fields and the
 * listeners, and may run only once per binding.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null, and its second call detects this
     * and throws.
     */
    private LoginActivity target;

    /**
     * Each of these six fields keeps one clickable view so that unbind can remove its listener
     * later.
     */
    private View view2131821200;
    private View view2131821198;
    private View view2131821199;
    private View view2131821197;
    private View view2131821194;
    private View view2131821196;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set,
        // because every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string is used
        // only in that error message.
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'onClickView'");
        target.forget_password = Utils.castView(view, R.id.forget_password, "field 'forget_password'", TextView.class);
        view2131821200 = view;
        // The debouncing listener drops rapid repeated clicks before doClick forwards the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClickView'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
        view2131821198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // phone and password are bound as fields only, with no listener, so no view reference is
        // kept for them.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reply, "field 'reply' and method 'onClickView'");
        target.reply = Utils.castView(view, R.id.reply, "field 'reply'", Button.class);
        view2131821199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClickView'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        view2131821197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // This view and the next one are bound for clicks only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.login_code_lin_cbx, "method 'onClickView'");
        view2131821194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_code_tv_clause, "method 'onClickView'");
        view2131821196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work so that a second unbind fails on the check above.
        this.target = null;

        // Nulls the activity's fields so it does not keep views after unbinding.
        target.forget_password = null;
        target.login_btn = null;
        target.phone = null;
        target.password = null;
        target.reply = null;
        target.agreement = null;

        // The listeners capture the activity, so leaving them attached would keep it reachable
        // through these views.
        view2131821200.setOnClickListener(null);
        view2131821200 = null;
        view2131821198.setOnClickListener(null);
        view2131821198 = null;
        view2131821199.setOnClickListener(null);
        view2131821199 = null;
        view2131821197.setOnClickListener(null);
        view2131821197 = null;
        view2131821194.setOnClickListener(null);
        view2131821194 = null;
        view2131821196.setOnClickListener(null);
        view2131821196 = null;
    }
}
