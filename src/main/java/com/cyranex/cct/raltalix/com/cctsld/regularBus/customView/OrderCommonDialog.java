/*
 * A confirmation dialog with a title, a message and two buttons. onCreate inflates the layout and
 * wires both buttons to this class, the setters change the texts, and onClick passes taps to the
 * listener as cancelTrue or cancelFalse. The views exist only after onCreate has run, which Dialog
 * does on first show or create, so the text setters must be called after that. A tap does not
 * close the dialog by itself; the listener or caller closes it through dismissDialogs.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class OrderCommonDialog extends Dialog implements View.OnClickListener {
    private TextView cancel_true;
    private TextView cancel_false;
    private TextView cancel_content;
    private TextView cancel_order_titel;
    private CancelOrderListener orderListener;

    public OrderCommonDialog(Context context) {
        // Applies the cancel_dialog style as the window theme.
        super(context, R.style.cancel_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        cancel_true = (TextView) findViewById(R.id.cancel_true);
        cancel_false = (TextView) findViewById(R.id.cancel_false);
        cancel_content = (TextView) findViewById(R.id.cancel_content);
        cancel_order_titel = (TextView) findViewById(R.id.cancel_order_titel);
        // Both buttons share onClick, which tells them apart by view id.
        cancel_true.setOnClickListener(this);
        cancel_false.setOnClickListener(this);
    }

    /**
     * The int overloads take string resource ids; the String overloads take literal text.
     */
    public void setDialogContent(int content) {
        cancel_content.setText(content);
    }

    public void setDialogContent(String content) {
        cancel_content.setText(content);
    }
    public void setDialogTitel(int titel) {
        cancel_order_titel.setText(titel);
    }

    public void setDialogTitel(String titel) {
        cancel_order_titel.setText(titel);
    }

    /**
     * Dismisses only while showing, so calling it after the dialog has already closed does
     * nothing.
     */
    public void dismissDialogs() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    public void setCancelTrueText(int content) {
        cancel_true.setText(content);
    }

    public void setCancelTrueText(String content) {
        cancel_true.setText(content);
    }

    public void setCancelFalse(int content) {
        cancel_false.setText(content);
    }

    public void setCancelFalse(String content) {
        cancel_false.setText(content);
    }

    public void setOrderListener(CancelOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set, and any other id falls through with no action.
        switch (v.getId()) {
            case R.id.cancel_true:
                if (orderListener != null) {
                    orderListener.cancelTrue();
                }
                break;
            case R.id.cancel_false:
                if (orderListener != null) {
                    orderListener.cancelFalse();
                }
                break;
        }
    }

    public interface CancelOrderListener {
        void cancelTrue();

        void cancelFalse();
    }
}
