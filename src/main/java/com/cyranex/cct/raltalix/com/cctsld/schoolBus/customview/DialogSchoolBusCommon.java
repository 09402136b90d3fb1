/*
 * Shows a full-screen dialog with a title, a body text and up to two buttons, and forwards taps on
 * the cancel and look buttons to an ISchoolBusCommonDialog listener. Views are looked up in
 * onCreate, so the text and visibility setters work only once the dialog has been created, for
 * example after its first show. Callers can hide one button and the line view to get a
 * single-button dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class DialogSchoolBusCommon extends Dialog implements View.OnClickListener {
    private TextView tv_title,tv_content,tv_cancel,tv_look;
    private View view_line;
    private ISchoolBusCommonDialog iSchoolBusCommonDialog;

    public DialogSchoolBusCommon(Context context) {
        super(context, R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schoolbus_common);
        initView();
    }

    private void initView(){
        tv_title = (TextView)findViewById(R.id.dialog_school_bus_tv_title);
        tv_content = (TextView)findViewById(R.id.dialog_school_bus_tv_content);
        tv_cancel = (TextView)findViewById(R.id.dialog_school_bus_tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_look = (TextView)findViewById(R.id.dialog_school_bus_tv_look);
        tv_look.setOnClickListener(this);
        view_line = findViewById(R.id.dialog_school_bus_view_line);
    }

    /**
     * Neither button dismisses the dialog; the listener must be set before any tap and decides
     * what follows, for example calling dismissSchoolDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_school_bus_tv_cancel:
                iSchoolBusCommonDialog.onClickCancelDailog();
                break;
            case R.id.dialog_school_bus_tv_look:
                iSchoolBusCommonDialog.onClickLookDialog();
                break;
        }
    }

    /**
     * Calls show only when the dialog is not already showing, so repeated calls have no further
     * effect.
     */
    public void showSchoolBusDialog(){
        if(this!=null){
            if(!isShowing()){
                show();
            }
        }
    }

    /**
     * Calls dismiss only while the dialog is showing, so calling this on a hidden dialog does
     * nothing.
     */
    public void dismissSchoolDialog(){
        if(isShowing()){
            dismiss();
        }
    }

    public void setTitleText(String s){
        tv_title.setText(s);
    }

    /**
     * The int overloads take a string resource id, not a number to display.
     */
    public void setTitleText(int s){
        tv_title.setText(s);
    }

    public void setContentTextDialog(String s){
        tv_content.setText(s);
    }

    public void setContentTextDialog(SpannableStringBuilder s){
        tv_content.setText(s);
    }

    public void setContentTextDialog(int s){
        tv_content.setText(s);
    }

    public void setCancelText(String s){
        tv_cancel.setText(s);
    }

    public void setCancelText(int s){
        tv_cancel.setText(s);
    }

    public void setLookText(String s){
        tv_look.setText(s);
    }

    public void setLookText(int s){
        tv_look.setText(s);
    }

    public void setLookTextColor(int color){
        tv_look.setTextColor(color);
    }

    /**
     * Leaves only the cancel button by hiding the look button and the line view.
     */
    public void setSingleButtonVisibility() {
        view_line.setVisibility(View.GONE);
        tv_look.setVisibility(View.GONE);
    }

    /**
     * Leaves only the look button by hiding the cancel button and the line view.
     */
    public void setSingleGreenButtonVisibility() {
        view_line.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

    public interface ISchoolBusCommonDialog{
        public void onClickCancelDailog();
        public void onClickLookDialog();
    }

    public void setSchoolBusDialogListener(ISchoolBusCommonDialog iSchoolBusCommonDialog) {
        this.iSchoolBusCommonDialog = iSchoolBusCommonDialog;
    }
}
