/*
 * A Dialog that inflates its layout once, in the constructor, and keeps the four TextViews it
 * needs. The setters then fill in the version line, the message and the two button texts and
 * listeners. Clicking a button runs only the listener it was given, so that listener has to close
 * the dialog itself.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * The "new version" dialog: the version, what is new, and a cancel and an update button.
 */
public class DalogCurrentVersion extends Dialog {
    private TextView versionView;
    private TextView messageView;
    private TextView negativeView;
    private TextView positiveView;

    public DalogCurrentVersion(Context context) {
        super(context);
        // The content view must be set before the findViewById calls below, or each lookup returns
        // null.
        setContentView(R.layout.dialog_current_version);
        versionView = findViewById(R.id.dialog_version_name);
        messageView = findViewById(R.id.dialog_version_message);
        negativeView = findViewById(R.id.dialog_version_negative);
        positiveView = findViewById(R.id.dialog_version_positive);
    }

    public void setVersionName(String versionName) {
        // versionName is passed as the format argument of the dialog_version_name string resource,
        // so the visible text is that template with the name filled in.
        versionView.setText(getContext().getString(R.string.dialog_version_name, versionName));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeView.setText(text);
        negativeView.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        positiveView.setOnClickListener(listener);
    }

    /**
     * Only forwards to dismiss(), so it behaves the same as calling dismiss directly.
     */
    public void dismissss() {
        dismiss();
    }
}
