/*
 * Connects the six @BindView fields of EditBankInfoActivity to their views by id and clears them
 * on unbind; ButterKnife.bind in the activity's onCreate creates this binding.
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

public class EditBankInfoActivity_ViewBinding implements Unbinder {
    private EditBankInfoActivity target;

    @UiThread
    public EditBankInfoActivity_ViewBinding(EditBankInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBankInfoActivity_ViewBinding(EditBankInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // uses the description string to name the field in the message.
        target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", TextView.class);
        target.id_num = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'id_num'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.bank_card_num = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bank_card_num'", EditText.class);
        target.choosed_bank = Utils.findRequiredViewAsType(source, R.id.choosed_bank, "field 'choosed_bank'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditBankInfoActivity target = this.target;
        // The target is nulled before its fields, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.id_num = null;
        target.phone = null;
        target.bank_card_num = null;
        target.choosed_bank = null;
        target.submit_btn = null;
    }
}
