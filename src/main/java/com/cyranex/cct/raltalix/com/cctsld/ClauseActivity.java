/*
 * Shows the bundled legal and privacy page by putting its asset address and title into the intent
 * before the base browser screen starts.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.os.Bundle;

import com.cyranex.cct.raltalix.com.cctsld.base.app.BrowserUI;

/**
 * 法律声明及隐私政策: the bundled protocol page in the in-app browser.
 */
public class ClauseActivity extends BrowserUI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", "file:///android_asset/important_protocol_chs.html");
        getIntent().putExtra("title", getString(R.string.clause_title));
        // The extras are set first so that the base onCreate, which runs here, already finds them.
        super.onCreate(savedInstanceState);
    }
}
