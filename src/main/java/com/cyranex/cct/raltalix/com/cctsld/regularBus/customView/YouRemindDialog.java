/*
 * A dialog with a message and an order-info view. onCreate binds them, setContent changes the
 * message, and a tap on the order-info view calls onClickYouRemind on the listener. The listener
 * must be set before that tap, since onClick calls it without a null check, and the dialog stays
 * open until youRemindDismiss is called.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class YouRemindDialog extends Dialog implements View.OnClickListener {
    private TextView tv_content;
    private TextView tv_orderinfo;
    private OnYouRemindListenr onYouRemindListenr;

    public YouRemindDialog(Context context) {
        super(context, R.style.cancel_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_you_remind);
        tv_content = (TextView) findViewById(R.id.you_remind_tv_content);
        tv_orderinfo = (TextView) findViewById(R.id.you_remind_tv_orderinfo);
        tv_orderinfo.setOnClickListener(this);
    }

    /**
     * Takes a string resource id; the String overload takes literal text. Both work only after
     * onCreate.
     */
    public void setContent(int content) {
        tv_content.setText(content);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setOnYouRemindListenr(OnYouRemindListenr onYouRemindListenr) {
        this.onYouRemindListenr = onYouRemindListenr;
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.you_remind_tv_orderinfo){
            onYouRemindListenr.onClickYouRemind();
        }
    }
    public interface OnYouRemindListenr {
        void onClickYouRemind();
    }

    /**
     * Dismisses only while showing, so a repeated call does nothing.
     */
    public void youRemindDismiss(){
        if (isShowing()){
            dismiss();
        }
    }
}
