package com.cyranex.cct.raltalix.com.cctsld.work;

import android.os.Bundle;

import com.cyranex.cct.raltalix.com.cctsld.base.app.BrowserUI;

/**
 * 找工作: the job page whose address the home page fetched (extra "jobHuntingaUrl").
 */
public class JobHuntingaActivity extends BrowserUI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", getIntent().getStringExtra("jobHuntingaUrl"));
        super.onCreate(savedInstanceState);
    }
}
