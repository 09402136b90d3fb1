/*
 * Builds a one-button notice entirely in code. A white vertical box holds the title, the body text
 * and the button. By default the button only dismisses the dialog. `setSureListener` replaces that
 * handler rather than adding to it.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a text and one button.
 */
public class ShowDialogSure extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView sure;

    public ShowDialogSure(Context context) {
        super(context);
        // This must run before `setContentView`, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels for all the padding: at density 2.0 this is 32 px, and the
        // button gets half of it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        content = new TextView(context);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, pad, 0, pad);
        sure = new TextView(context);
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.rgb(0x2A, 0x8C, 0xFC));
        sure.setPadding(0, pad / 2, 0, pad / 2);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(title);
        root.addView(content);
        root.addView(sure);
        setContentView(root);
    }

    /**
     * Writes to this dialog's own title view, since the window's title bar is turned off.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSure(String text) {
        sure.setText(text);
    }

    /**
     * Replaces the default dismiss handler. A new listener that should also close the dialog must
     * call `dismiss` itself.
     */
    public void setSureListener(View.OnClickListener listener) {
        sure.setOnClickListener(listener);
    }
}
