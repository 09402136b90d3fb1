package com.cyranex.cct.raltalix.com.cctsld;

import com.cyranex.cct.raltalix.com.cctsld.base.app.BrowserUI;

/**
 * Opens the page of the "url" extra: the in-app browser.
 */
public class MainWebViewActivity extends BrowserUI {
}
