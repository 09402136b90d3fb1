/*
 * Builds a notice dialog entirely in code. The Builder collects a title, a message and one button
 * label with its listener. creates lays these out in a vertical white panel and returns the dialog
 * without showing it, so the caller must show it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's notice dialog: a title, a message and one button, built through its Builder.
 */
public class CustomDialog extends Dialog {

    /**
     * A plain Dialog constructor; the content is supplied only by Builder.creates.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * Builds the dialog; its button hands the dialog to the listener, or just closes it.
         */
        public CustomDialog creates() {
            final CustomDialog dialog = new CustomDialog(context);
            // This must come before setContentView, since a window feature cannot be requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Converts 16 dp to pixels; at density 3.0 this gives 48 px, and the button's vertical
            // padding below is half that, 24 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            TextView titleView = new TextView(context);
            // Fields the caller never set are null, and a TextView shows null text as empty.
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(0, pad, 0, pad);
            TextView button = new TextView(context);
            button.setText(positiveText);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.rgb(0x2A, 0x8C, 0xFC));
            button.setPadding(0, pad / 2, 0, pad / 2);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it;
                    // without one, the tap just closes it.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            root.addView(titleView);
            root.addView(messageView);
            root.addView(button);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
