/*
 * Shows a waiting dialog as soon as it is constructed, with the await_dialog_view layout set after
 * show() so that AlertDialog's own content does not replace it. Callers then fill the header,
 * route and time text and attach listeners to the bus-list text and the two buttons. setHead can
 * switch the dialog to a no-bus state. The dialog is not cancelable, so a button listener must
 * call dismiss to close it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**应急车调度等待页面
 */
public class AwaitDilogView {
    Context context;
    AlertDialog ad;
    private TextView tv_buslist;
    private TextView tv_route;
    private TextView tv_time;
    private TextView bt_no;
    private TextView bt_yes;
    private TextView tv_head;
    private LinearLayout lin_bus;
    private LinearLayout lin_bustime;
    private TextView tv_no_bus;

    public AwaitDilogView(Context context) {
        this.context = context;
        this.ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.await_dialog_view);
        tv_buslist = (TextView) window.findViewById(R.id.await_tv_buslist);
        tv_route = (TextView) window.findViewById(R.id.await_tv_route);
        tv_time = (TextView) window.findViewById(R.id.await_tv_time);
        bt_no = (TextView) window.findViewById(R.id.await_bt_no);
        bt_yes = (TextView) window.findViewById(R.id.await_bt_yes);
        tv_head = (TextView) window.findViewById(R.id.alertdilog_builder_text);
        lin_bus = (LinearLayout) window.findViewById(R.id.lin_bus);
        lin_bustime = (LinearLayout) window.findViewById(R.id.lin_bustime);
        tv_no_bus = (TextView) window.findViewById(R.id.tv_no_bus);
        ad.setCancelable(false);
    }

    /**
     * When bus is false, the bus and bus-time rows are hidden and tv_no_bus shows nobus, here a
     * string resource id. When bus is true, nothing is hidden or shown, so the layout's own
     * visibility stays.
     */
    public void setHead(int messageId,boolean bus,int nobus) {
        tv_head.setText(messageId);
        if (!bus){
           lin_bus.setVisibility(View.GONE);
            lin_bustime.setVisibility(View.GONE);
            tv_no_bus.setVisibility(View.VISIBLE);
            tv_no_bus.setText(nobus);
        }
    }
    public void setHead(String message,boolean bus,String nobus) {
        tv_head.setText(message);
        if (!bus){
            lin_bus.setVisibility(View.GONE);
            lin_bustime.setVisibility(View.GONE);
            tv_no_bus.setVisibility(View.VISIBLE);
            tv_no_bus.setText(nobus);
        }
    }
    public void setRoute(int messageId) {

        tv_route.setText(messageId);
    }
    public void setRoute(String s) {

        tv_route.setText(s);
    }
    public void setTime(int messageId) {

        tv_time.setText(messageId);
    }
    public void setTime(String s) {

        tv_time.setText(s);
    }

    /**
     * Only attaches the click listener; the bus-list text itself comes from the layout.
     */
    public void setBusList(View.OnClickListener lsn) {
        tv_buslist.setOnClickListener(lsn);
    }


    public void setPositiveButton( String s,View.OnClickListener lsn) {
        bt_yes.setText(s);
        bt_yes.setOnClickListener(lsn);
    }

    /**
     * If isb is false the no button is hidden; the listener is attached in either case.
     */
    public void setNegativeButton(boolean isb, View.OnClickListener lsn) {
        if (!isb)
            bt_no.setVisibility(View.GONE);
        bt_no.setOnClickListener(lsn);
    }

    public void dismiss() {
        ad.dismiss();
    }
}
