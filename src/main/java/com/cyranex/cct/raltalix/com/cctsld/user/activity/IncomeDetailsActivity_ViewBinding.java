/*
 * Connects the four @BindView TextViews of IncomeDetailsActivity to their views by id and clears
 * them on unbind, in the same way as the other activity's binding.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
    private IncomeDetailsActivity target;

    @UiThread
    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
        // Searches from the decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a TextView, so the layout must contain
        // all four views.
        target.income_amount = Utils.findRequiredViewAsType(source, R.id.income_amount, "field 'income_amount'", TextView.class);
        target.income_type = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'income_type'", TextView.class);
        target.income_time = Utils.findRequiredViewAsType(source, R.id.income_time, "field 'income_time'", TextView.class);
        target.order_no = Utils.findRequiredViewAsType(source,R.id.order_no,"field 'order_no'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        // Calling unbind a second time throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.income_amount = null;
        target.income_type = null;
        target.income_time = null;
        target.order_no = null;
    }
}
