package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltalix.energyfly.core.customview.CommonLoadingView;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.listeners.NetworkNotConnectedListener;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;

/**
 * Base of the native screens: keeps the screen on TccActivityManager's stack while it lives and
 * gives the subclasses the app, view lookup, screen opening, a title bar with a back button and
 * the loading indicators.
 */
public class TccBaseActivity extends FragmentActivity implements NetworkNotConnectedListener {

    public App app;
    private CommonLoadingView commonLoadingView;
    private ProgressDialog progressDialog;
    private TextView baseTitle;

    public TccBaseActivity() {
        app = App.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TccActivityManager.getInstance().pushOneActivity(this);
    }

    @Override
    protected void onDestroy() {
        dismissCommmonLoading();
        hideProgress();
        TccActivityManager.getInstance().popOneActivity(this);
        super.onDestroy();
    }

    /**
     * Shows the layout under the base title bar, whose title follows setTitle and whose back
     * button closes the screen.
     */
    public void setBaseContentView(@LayoutRes int layoutResID) {
        setContentView(R.layout.activity_tcc_base);
        baseTitle = findViewById(R.id.tcc_base_title);
        baseTitle.setText(getTitle());
        findViewById(R.id.tcc_base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopBarBtnClick(v);
            }
        });
        LayoutInflater.from(this).inflate(layoutResID, findViewById(R.id.tcc_base_content), true);
    }

    /**
     * A tap on the title bar's button: it closes the screen.
     */
    public void onTopBarBtnClick(View view) {
        finish();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (baseTitle != null) {
            baseTitle.setText(title);
        }
    }

    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Shows the common loading view on the given screen; a second call reuses the view until it
     * is dismissed.
     */
    public void showCommmonLoading(Activity activity) {
        if (commonLoadingView == null) {
            commonLoadingView = new CommonLoadingView(activity);
        }
        commonLoadingView.showCommonLoading();
    }

    public void dismissCommmonLoading() {
        if (commonLoadingView != null) {
            commonLoadingView.dismissCommonLoading();
            commonLoadingView = null;
        }
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void onNotConnected() {
        showToast(getString(R.string.no_network));
    }
}
