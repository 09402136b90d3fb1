/*
 * Shows the chartered-bus explanation page: onCreate inflates the layout and calls initView, which
 * binds the back image and a WebView, turns on JavaScript, loads a page bundled with the app and
 * sets the back image to close the screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

/**
 * 包车说明界面
 */

public class CharteredBusExplainActivity extends TccBaseActivity {

    private ImageView job_expalain_return;
    private WebView web_explain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear_job_explain);
        initView();
        new WebView(this);
    }

    private void initView() {
        job_expalain_return = findViewById(R.id.regularbus_sear_job_expalain_return);
        web_explain = findViewById(R.id.web_explain);
        web_explain.getSettings().setJavaScriptEnabled(true);
        web_explain.loadUrl("file:///android_asset/explain.html");
        listener();
    }

    private void listener() {
        job_expalain_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
