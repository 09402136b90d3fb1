/*
 * A dialog with a subtitle and two actions. onCreate inflates dialog_is_order_ing and binds the
 * order-info and cancel views to this class, and onClick maps their taps to toOrderInfo or
 * cancelDialog on the listener. setDialogTitel works only after onCreate has found the views, and
 * the dialog stays open until dismissDialogs is called.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class OrderIsOrderingDialog extends Dialog implements View.OnClickListener {
    private TextView cancel_true;
    private TextView cancel_false;
    private TextView cancel_order_titel;
    private IsOrderingListener orderListener;

    public OrderIsOrderingDialog(Context context) {
        super(context, R.style.cancel_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_order_ing);
        // cancel_true holds the order-info view, cancel_false the cancel view, and the subhead
        // view serves as the title.
        cancel_true = (TextView) findViewById(R.id.is_ordering_tv_orderinfo);
        cancel_false = (TextView) findViewById(R.id.is_ordering_tv_cancel);
        cancel_order_titel = (TextView) findViewById(R.id.is_ordering_tv_subhead);
        cancel_true.setOnClickListener(this);
        cancel_false.setOnClickListener(this);
    }

    /**
     * Takes a string resource id; the String overload takes literal text.
     */
    public void setDialogTitel(int titel) {
        cancel_order_titel.setText(titel);
    }

    public void setDialogTitel(String titel) {
        cancel_order_titel.setText(titel);
    }

    /**
     * Checks isShowing first, so a second call after dismissal does nothing.
     */
    public void dismissDialogs() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    public void setIsOrderingListener(IsOrderingListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener is set, and neither action dismisses the dialog here.
        switch (v.getId()) {
            case R.id.is_ordering_tv_orderinfo:
                if (orderListener != null) {
                    orderListener.toOrderInfo();
                }
                break;
            case R.id.is_ordering_tv_cancel:
                if (orderListener != null) {
                    orderListener.cancelDialog();
                }
                break;
        }
    }

    public interface IsOrderingListener {
        void toOrderInfo();
        void cancelDialog();

    }
}
