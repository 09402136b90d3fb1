/*
 * Shows modal alert dialogs in the app's custom alert theme and forwards each button click to a
 * caller's listener, passing the dialog and the button code. The three overloads differ in their
 * buttons and in whether the dialog can be cancelled. One has a single confirm button, one has
 * caller-labelled confirm and cancel buttons, and one has fixed labels and is left cancelable.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class ShowAlertDialogUtils {

    /**
     * 警告提示对话框
     */
    public static void confirmDialog(Context context, String msg, String sureBtn, final OnOnlyConfirmDialogListener listener) {
        // Back press and outside touch cannot close this dialog, so the confirm button is the only
        // way out; a null listener makes that click throw NullPointerException.
        new AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
                .setMessage(msg)
                .setPositiveButton(sureBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(dialog, which);
                    }
                })
                .setCancelable(false)
                .create()
                .show();

    }
    /**
     * 警告提示对话框
     */
    public static void confirmDialog(Context context, String msg, String sureBtn, String cancelBtn,
                                     final OnConfirmDialogListener listener) {
        // Not cancelable, so the user must pick one of the two buttons, and each click reaches the
        // matching listener method.
        new AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
                .setMessage(msg)
                .setPositiveButton(sureBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(dialog, which);
                    }
                })
                .setCancelable(false)
                .setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(dialog, which);
                    }
                })
                .create()
                .show();

    }


    /**
     * 警告提示对话框
     */
    public static void confirmDialog(Context context, String msg, final OnConfirmDialogListener listener) {
        // Uses fixed confirm and cancel labels and leaves cancelable at its default, so a back
        // press can close this dialog without calling either listener method.
        new AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(dialog, which);
                    }
                })
                .create()
                .show();

    }

    /**
     * The which argument is the dialog's button code, for example DialogInterface.BUTTON_POSITIVE
     * for onConfirm.
     */
    public interface OnConfirmDialogListener {
        void onConfirm(DialogInterface dialog, int which);

        void onCancel(DialogInterface dialog, int which);
    }
    public interface OnOnlyConfirmDialogListener {
        void onConfirm(DialogInterface dialog, int which);

    }

}
