/*
 * Builds and shows an AlertDialog with the cancel_job layout, holding a message, start and end
 * addresses, a date and one confirm button. The constructor shows the dialog at once and finds the
 * views, so the setters can be used straight after construction. Closing goes through dismiss(),
 * or through the back key, because this dialog stays cancelable.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class busCancelDilog {
    AlertDialog ad;
    TextView messageView;
    TextView vStartAddress;
    TextView vEndAddress;
    TextView vStartDate;

    TextView buttonYes;
    Context context;

    public busCancelDilog(Context context) {
        this.context = context;
        // Unlike TaxiCancelDilog, setCancelable is not called here, so the dialog keeps
        // AlertDialog's default and the back key can close it.
        ad = new AlertDialog.Builder(context).create();
        // The dialog is shown before setContentView, so the custom layout replaces the content
        // AlertDialog installs on first show.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.cancel_job_alerrdilog_view);
        messageView = (TextView) window.findViewById(R.id.cancel_job_text);
        vStartAddress = (TextView) window.findViewById(R.id.cancel_jobstartaddress);
        vEndAddress = (TextView) window.findViewById(R.id.cancel_jobendaddress);
        vStartDate = (TextView) window.findViewById(R.id.cancel_jobdate);
        buttonYes = (TextView) window.findViewById(R.id.cancel_job_yes);
    }


    /**
     * The int overloads take string resource ids; the String overloads take literal text.
     */
    public void setMessage(int stringid) {
        messageView.setText(stringid);
    }

    public void setMessage(String str) {
        messageView.setText(str);
    }

    public void setStartAddress(int stringid) {
        vStartAddress.setText(stringid);
    }

    public void setStartAddress(String str) {
        vStartAddress.setText(str);
    }

    public void setEndAddress(int stringid) {
        vEndAddress.setText(stringid);
    }

    public void setEndAddress(String str) {
        vEndAddress.setText(str);
    }

    public void setStartDate(int stringid) {
        vStartDate.setText(stringid);
    }

    public void setStartDate(String str) {
        vStartDate.setText(str);
    }

    /**
     * Setting the listener does not add dismissal; the listener must call dismiss() itself if the
     * dialog should close.
     */
    public void setPositiveButton(String text, View.OnClickListener cl) {
        buttonYes.setText(text);
        buttonYes.setOnClickListener(cl);
    }

    public void dismiss() {
        ad.dismiss();
    }


}
