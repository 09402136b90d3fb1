/*
 * Loading dialog that shows a message from the base_loading_dialog layout. show and
 * showLoadingDialog behave the same: they store the text, push it to the TextView once that
 * exists, and show the dialog if it is hidden. The first show runs onCreate, which applies the
 * stored message, so text given before creation still appears. The back key reaches two listeners:
 * the back callback on key-down, and the cancel listener from onBackPressed after the base class
 * has handled the press.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class EcLoadingDialog extends Dialog {

    /**
     * Stays null until onCreate inflates the layout on the first show, which is why both show
     * methods check it before setting text.
     */
    private TextView loadingTextView;

    /**
     * Last requested text, kept so onCreate can apply it after the view is inflated.
     */
    private String message;

    private AppsLoadingDialogListener listener;

    AppsLoadingDialogBackInterfaceListen mAppsLoadingDialogBackInterfaceListen;

    public EcLoadingDialog(Context context, AppsLoadingDialogListener listener) {
        super(context);
        this.listener=listener;
    }

    public EcLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public EcLoadingDialog(Context context, int theme, AppsLoadingDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public void setListener(AppsLoadingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_dialog);

        loadingTextView= (TextView) findViewById(R.id.loadingTextView);

        loadingTextView.setText(message);
        // Touches outside the dialog do not close it; it is closed only by back (while cancelable)
        // or by a dismiss call.
        setCanceledOnTouchOutside(false);
    }

    public void show(String message) {
        this.message=message;
        if(loadingTextView!=null){
            loadingTextView.setText(message);
        }
        if(this!=null&&!isShowing()){
            super.show();
        }
    }

    /**
     * 加载弹框
     * @param str
     */
    public void showLoadingDialog(String str){
        this.message=str;
        if(loadingTextView!=null){
            loadingTextView.setText(str);
        }

        if(this!=null&&!isShowing()){
            super.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs the back callback on every back key-down, even when the dialog is not cancelable,
        // and then lets the base class track the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(mAppsLoadingDialogBackInterfaceListen != null){
                mAppsLoadingDialogBackInterfaceListen.callBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setAppsLoadingDialogBackInterfaceListen(AppsLoadingDialogBackInterfaceListen mAppsLoadingDialogBackInterfaceListen){
        this.mAppsLoadingDialogBackInterfaceListen = mAppsLoadingDialogBackInterfaceListen;
    }

    /**
     * 隐藏加载框
     */
    public void loadingDismiss() {
        // Checking isShowing first makes repeated or early calls harmless no-ops.
        if(isShowing())
        {
            super.dismiss();
        }

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Called after super.onBackPressed, so the dialog has already been cancelled when the
        // listener runs, provided it is cancelable.
        if(listener!=null){
            listener.onCancelLoadingDialog();
        }
    }

    public interface AppsLoadingDialogListener{
        void onCancelLoadingDialog();
    }

    public interface AppsLoadingDialogBackInterfaceListen{
        void callBack();
    }

}
