/*
 * A reusable prompt dialog with a title, a content line, a cancel button and a confirm button. Its
 * views are assigned in onCreate, which runs on the first show, so callers must show it before
 * they use the text and visibility setters. Button taps go to the ISchoolBusCommonDialog listener,
 * which decides whether to dismiss the dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * Description 公共提示dialog
 *
 */

public class DialogSchoolBusCommon extends Dialog implements View.OnClickListener {

    /**
     * Must be set through setSchoolBusDialogListener before any button is tapped, because onClick
     * calls it without a null check.
     */
    private ISchoolBusCommonDialog iSchoolBusCommonDialog;
    private TextView tv_title, tv_content, tv_cancel, tv_look;

    private View view_line;

    public DialogSchoolBusCommon(Context context) {
        // Only applies the dialog_fullscreen style; the content view is set later, in onCreate.
        super(context, R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schoolbus_common);
        initView();

    }

    private void initView() {
        tv_title = (TextView) this.findViewById(R.id.dialog_school_bus_tv_title);
        tv_content = (TextView) this.findViewById(R.id.dialog_school_bus_tv_content);
        tv_cancel = (TextView) this.findViewById(R.id.dialog_school_bus_tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_look = (TextView) this.findViewById(R.id.dialog_school_bus_tv_look);
        tv_look.setOnClickListener(this);

        // Divider between the two buttons; both single-button modes hide it.
        view_line = this.findViewById(R.id.dialog_school_bus_view_line);
    }

    @Override
    public void onClick(View v) {
        // A tap does not dismiss the dialog by itself; the listener has to call
        // dismissSchoolDialog.
        switch (v.getId()) {
            case R.id.dialog_school_bus_tv_cancel://取消
                iSchoolBusCommonDialog.onClickCancelDailog();
                break;
            case R.id.dialog_school_bus_tv_look://确定/查看
                iSchoolBusCommonDialog.onClickLookDialog();
                break;
            default:
                break;
        }
    }

    public void showSchoolBusDialog() {
        // Calls show only when the dialog is not already showing, so a second call has no effect.
        if (this != null && !isShowing()) {
            show();
        }
    }

    public void dismissSchoolDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    /**
     * The int overloads here and below take string resource ids and pass them to
     * TextView.setText(int).
     */
    public void setTitleText(int title) {
        tv_title.setText(title);
    }

    public void setContentTextDialog(String content) {
        tv_content.setText(content);
    }

    public void setContentTextDialog(SpannableStringBuilder content) {
        tv_content.setText(content);
    }

    public void setContentTextDialog(int content) {
        tv_content.setText(content);
    }

    public void setCancelText(String cancelStr) {
        tv_cancel.setText(cancelStr);
    }

    public void setCancelText(int cancelStr) {
        tv_cancel.setText(cancelStr);
    }

    public void setLookText(String lookStr) {
        tv_look.setText(lookStr);
    }

    public void setLookText(SpannableStringBuilder lookStr) {
        tv_look.setText(lookStr);
    }

    public void setLookText(int lookStr) {
        tv_look.setText(lookStr);
    }

    public void setLookTextColor(int lookColor) {
        tv_look.setTextColor(lookColor);
    }

    /**
     * Leaves only the cancel button visible.
     */
    public void setSingleButtonVisibility() {
        view_line.setVisibility(View.GONE);
        tv_look.setVisibility(View.GONE);
    }

    /**
     * Leaves only the confirm button visible.
     */
    public void setSingleGreenButtonVisibility() {
        view_line.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

    public void setSchoolBusDialogListener(ISchoolBusCommonDialog iSchoolBusCommonDialog) {
        this.iSchoolBusCommonDialog = iSchoolBusCommonDialog;
    }

    /**
     * onClickCancelDailog answers the cancel button and onClickLookDialog answers the confirm
     * button.
     */
    public interface ISchoolBusCommonDialog {
        void onClickCancelDailog();//点击取消Dialog

        void onClickLookDialog();//点击查看Dialog
    }
}
