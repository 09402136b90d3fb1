/*
 * Shows a one-button message dialog as soon as it is constructed, using the
 * alertdialog_cancel_view layout set after show() so that AlertDialog's own content does not
 * replace it. It is not cancelable, so the listener given to setPositiveButton has to call dismiss
 * to close it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class AlertDilogCancel {
    Context context;
    AlertDialog ad;
    TextView messageView;
    TextView buttonYes;

    public AlertDilogCancel(Context context) {
        this.context = context;
        this.ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.alertdialog_cancel_view);
        messageView = (TextView) window.findViewById(R.id.alertdilog_cancel_text);
        buttonYes = (TextView) window.findViewById(R.id.button_yes);
        ad.setCancelable(false);
    }

    /**
     * messageId is a string resource id, resolved by TextView.setText.
     */
    public void setMessageText(int messageId) {
        messageView.setText(messageId);
    }

    public void setMessageText(String message) {

        messageView.setText(message);
    }

    public void setPositiveButton(String s, View.OnClickListener lsn) {
        buttonYes.setText(s);
        buttonYes.setOnClickListener(lsn);
    }


    public void dismiss() {
        ad.dismiss();
    }
}
