// Stand-in for RxTools' RxDialogSure: a real Dialog with a title, a message and one confirm button
// (see RxDialog).
package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class RxDialogSure extends RxDialog {

    private final TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        sureView = addButton("确定");
    }

    public void setSure(String text) {
        sureView.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    public TextView getSureView() {
        return sureView;
    }
}
