// Stand-in for RxTools' RxDialogSureCancel: a real Dialog with a title, a message, a cancel and a
// confirm button (see RxDialog).
package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialog {

    private final TextView cancelView;
    private final TextView sureView;

    public RxDialogSureCancel(Context context) {
        super(context);
        cancelView = addButton("取消");
        sureView = addButton("确定");
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
