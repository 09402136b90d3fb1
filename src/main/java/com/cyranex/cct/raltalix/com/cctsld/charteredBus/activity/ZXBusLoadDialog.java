/*
 * A Dialog subclass with helpers for setting up content and placing the window. One constructor
 * inflates a layout that holds a login_text view and either fills or hides that text; another
 * takes a ready-made view. The initDialog and initDialogGravity methods set gravity, size, opacity
 * and dim level on the window's layout params, and the bottom and top-right variants also set a
 * window animation.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class ZXBusLoadDialog extends Dialog {

    public ZXBusLoadDialog(Context context) {
        super(context);
    }



    /**
     * resLayout must contain a TextView with id login_text; an empty loginText hides it and any
     * other text is shown. Taps outside the dialog do not close it.
     */
    public ZXBusLoadDialog(Context context, int theme, int resLayout, String  loginText) {
        super(context, theme);
        this.setContentView(resLayout);
        TextView textView=(TextView) findViewById(R.id.login_text);
        if("".equals(loginText)){
            textView.setVisibility(View.GONE);
        }else{
            textView.setText(loginText);
        }
        setCanceledOnTouchOutside(false);//点击对话框外部不关闭
    }
    /**
     * Makes the text visible again even if the constructor hid it; the login_text view must exist
     * in the content, as it does with the layout constructor.
     */
    public void setText(String loginText){
        TextView textView=(TextView) findViewById(R.id.login_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(loginText);
    }

    /**
     * No text view is looked up here, so setText works only if contentView contains a login_text
     * view.
     */
    public ZXBusLoadDialog(Context context, int theme, View contentView) {
        super(context, theme);
        this.setContentView(contentView);
    }
    /**
     * Consumes the first back press (repeat count 0), so the dialog does not close on it, while
     * other keys and repeated events pass on. It takes effect only when passed to
     * setMyOnKeyListener.
     */
    DialogInterface.OnKeyListener defaultkeylistener=new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
            if(keyCode==KeyEvent.KEYCODE_BACK&&keyEvent.getRepeatCount()==0){
                return true;
            }
            return false;
        }
    };

    public void setMyOnKeyListener(DialogInterface.OnKeyListener keyListener) {
        setOnKeyListener(keyListener);
    }

    /**
     * 设置对话框在屏幕底部居中显示及宽度
     */
    public void initDialog(int animStyle, int width, int heightPercent){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 在屏幕底端居中显示
        dialogWindow.setWindowAnimations(animStyle); // 添加动画

        // A width of zero or less keeps the width already in the window params.
        if (width > 0) {
            lp.width = width;
        }
        // The window stays fully opaque while the screen behind it is dimmed to 0.4.
        lp.alpha = 1.0f;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置对话框在屏幕中间显示及宽高
     */
    public void initDialog(int width, int height){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER); // 在屏幕中间显示

        // Width and height are applied as given, so the standard layout-param constants for match
        // or wrap content can also be passed.
        lp.width = width;
        lp.height = height;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
    }
    /**
     * 设置对话框的显示位置及宽高
     */
    public void initDialogGravity(int gravity,int width, int height){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Any combination of Gravity flags can be passed here, unlike the fixed gravities of the
        // initDialog variants.
        dialogWindow.setGravity(gravity); // 设置dialog显示的位置

        lp.width = width;
        lp.height = height;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置对话框在屏幕右上角显示及偏移、宽度和背景变暗程度
     */
    @SuppressLint("RtlHardcoded")
    public void initDialog(int animStyle, int width, int height, int marginRight, int marginTop, float alpha){
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.RIGHT|Gravity.TOP); // 在屏幕右上角显示
        dialogWindow.setWindowAnimations(animStyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With right and top gravity, x is the offset from the right edge and y the offset from
        // the top; the alpha argument sets the dim level, not the window opacity.
        lp.y = marginTop;
        lp.x = marginRight;
        lp.width = width;
        lp.alpha = 1.0f;
        lp.dimAmount = alpha;
        dialogWindow.setAttributes(lp);
    }
}
