package com.raltalix.energyfly.core.customview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator shown over the given activity until it is dismissed.
 */
public class CommonLoadingView {
    private final Dialog dialog;

    public CommonLoadingView(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void showCommonLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissCommonLoading() {
        dialog.dismiss();
    }
}
