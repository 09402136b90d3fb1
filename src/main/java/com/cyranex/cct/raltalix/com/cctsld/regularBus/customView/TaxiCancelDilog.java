/*
 * Wraps an AlertDialog in a custom layout that shows a message, start and end addresses, a date
 * and one confirm button. The constructor creates and shows the dialog at once and finds the
 * views, so the setters can be called right after construction. Because the dialog is not
 * cancelable, it closes only through dismiss().
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class TaxiCancelDilog {
    AlertDialog ad;
    TextView messageView;
    TextView vStartAddress;
    TextView vEndAddress;
    TextView vStartDate;

    TextView buttonYes;
    Context context;

    public TaxiCancelDilog(Context context) {
        this.context = context;
        ad = new AlertDialog.Builder(context).create();
        // With cancelable off, the back key and outside touches do not close it; only dismiss()
        // does.
        ad.setCancelable(false);
        // The dialog is shown before setContentView, so the custom layout replaces the content
        // AlertDialog installs on first show; the views are then looked up in that window.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.cancel_taxi_alerrdilog_view);
        messageView = (TextView) window.findViewById(R.id.cancel_taxi_text);
        vStartAddress = (TextView) window.findViewById(R.id.cancel_taxistartaddress);
        vEndAddress = (TextView) window.findViewById(R.id.cancel_taxiendaddress);
        vStartDate = (TextView) window.findViewById(R.id.cancel_taxidate);
        buttonYes = (TextView) window.findViewById(R.id.cancel_taxi_yes);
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
     * The button does not dismiss the dialog by itself; the given listener has to call dismiss()
     * if the dialog should close.
     */
    public void setPositiveButton(String text, View.OnClickListener cl) {
        buttonYes.setText(text);
        buttonYes.setOnClickListener(cl);
    }

    public void dismiss() {
        ad.dismiss();
    }


}
