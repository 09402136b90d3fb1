/*
 * Base screen that fixes the order of setup steps for every subclass and offers shared helpers: a
 * blocking progress dialog, hiding the keyboard, string lookup, typed view lookup and toasts.
 * onCreate calls the abstract hooks in turn and fetches the shared title and back views between
 * them. The progress dialog and its countdown timer are shared state: showProgress starts the
 * timer, and either hideProgress or the end of the timer dismisses the dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {

    private ProgressDialog progressDialog;
    private CountDownTimer timer;
    public App app;
    private TextView title;
    private ImageButton back;

    public BaseActivity() {
        app = App.getInstance();
    }

    //    初始化布局
    protected abstract void initLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initBackToolbar(ImageButton back);

    protected abstract void initToolBar(TextView title);

    protected abstract void setListener();

    @Override
    public void onClick(View v) {

    }

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place after initLayout and initView, because title and back are
        // looked up next. If the layout lacks those ids, findViewById yields null and null is
        // passed to the toolbar hooks.
        initLayout();
        initView(savedInstanceState);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
        setListener();
        processLogic(savedInstanceState);
    }

    public void showProgress(String msg) {
        // The dialog is built once and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(5);
        }
        // On a finishing activity the dialog is not shown, but the timer below still starts.
        if (!isFinishing()) {
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // Stops any earlier countdown, so a repeated call restarts the full window and no old
        // timer closes the new dialog.
        setTimerCancel();
        // Runs 9000 ms with 1000 ms ticks, so the dialog closes by itself about nine seconds after
        // the last showProgress call if nothing hides it first.
        timer = new CountDownTimer(9000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideProgress();
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    private void setTimerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void hideProgress() {
        // When the dialog is not showing, the running timer is left alone and calls this method
        // again when it ends.
        if (progressDialog != null && progressDialog.isShowing()) {
            setTimerCancel();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    protected void hiddenSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public String showString(int showWhat) {
        return getString(showWhat);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is used.
     */
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return ((VT) findViewById(id));
    }

    protected void showToast(CharSequence text) {
        ToastUtil.showToast(text);
    }

    protected void showToast(@StringRes int text) {
        showToast(getString(text));
    }
}
