/*
 * Shows a web page in a WebView. It is opened through the static startActivity helper, which
 * passes a url and an optional title as intent extras. onCreate builds the view first, then reads
 * the extras and loads the url. Links clicked inside the page load in the same WebView, and the
 * page's own title is used only when no title extra was supplied.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class BrowserUI extends TccBaseActivity {

    private WebView mWebView;
    private String mTitle;

    /**
     * 跳转浏览器
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserUI.class);
        intent.putExtra("url", url);
        // The title extra is left out when it is empty, so intiData reads null and falls back to
        // the page's title.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_browser);

        initViews();
        intiData();
    }

    private void intiData() {
        mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle))
            setTitle(mTitle);

        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    private void initViews() {
        mWebView = (WebView) findViewById(R.id.webView1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after the load keeps every navigation inside this WebView instead
                // of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTitle))
                    setTitle(title);
                super.onReceivedTitle(view, title);
            }
        });

    }
}
