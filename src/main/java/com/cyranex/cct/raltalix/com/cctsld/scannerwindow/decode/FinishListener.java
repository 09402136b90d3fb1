/*
 * Closes the page it was given when its dialog is either clicked or cancelled; both callbacks call
 * finish, so any button ends the page.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 相机出错提示框关闭（确定或取消）时结束扫码页
 */
public class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
