/*
 * Shows toast messages built from plain text or a string resource id. The show overloads use the
 * short duration and the showLong overloads use the long one, and all of them centre the toast on
 * screen. The View overloads only take their context from the view. showToast and showToastDefined
 * need no context from the caller because they use App.getInstance(). showToastDefined also
 * inflates the toast_user_defined layout, so its text appears in a custom view.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

/**
 * 吐司工具类
 */
public class ToastUtil {

    public static void show(View view, int res) {
        Toast t = Toast.makeText(view.getContext(), res, Toast.LENGTH_SHORT);
        // CENTER already centres on both axes, so adding CENTER_HORIZONTAL does not change the
        // placement, and the 0, 0 offsets keep the toast exactly centred. This same call appears
        // in every method here except showToast.
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void show(View view, CharSequence res) {
        Toast t = Toast.makeText(view.getContext(), res, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void show(Context context, int res) {
        Toast t = Toast.makeText(context, res, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void show(Context context, CharSequence res) {
        Toast t = Toast.makeText(context, res, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void showLong(View view, int res) {
        Toast t = Toast.makeText(view.getContext(), res, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void showLong(View view, CharSequence res) {
        Toast t = Toast.makeText(view.getContext(), res, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void showToast(CharSequence res) {
        // Unlike the other methods, this one keeps the default gravity, so the toast appears at
        // its usual position rather than centred.
        Toast.makeText(App.getInstance(), res, Toast.LENGTH_LONG).show();
    }

    public static void showToastDefined(CharSequence res) {
        Toast t = new Toast(App.getInstance());
        // With a null root the layout is not attached to a parent. The text goes into the view
        // with id name, which must be a TextView or the cast on the next line fails.
        View v = LayoutInflater.from(App.getInstance()).inflate(R.layout.toast_user_defined, null);
        TextView tv = (TextView) v.findViewById(R.id.name);
        tv.setText(res);
        t.setView(v);
        t.setDuration(Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        t.show();
    }
}
