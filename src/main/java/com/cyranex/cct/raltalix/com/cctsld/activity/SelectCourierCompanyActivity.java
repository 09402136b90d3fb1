/*
 * Shows a courier-selection web page and returns the chosen courier for the tracking number it was
 * opened with. initView reads the "no" and "openType" extras, configures the WebView, exposes a
 * JavaScript bridge and loads the passed URL with the user id appended, finishing at once if the
 * URL is not http or https. The page reports a choice through expressCompany, which builds a
 * ScanOrderNumEntity.DataBean and finishes with RESULT_OK. The back key first asks the page
 * whether a modal is open. A loading dialog is shown when a page starts loading and dismissed when
 * it finishes.
 */
package com.cyranex.cct.raltalix.com.cctsld.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.ScanOrderNumEntity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCourierCompanyActivity extends TccBaseActivity implements EcLoadingDialog.AppsLoadingDialogListener {
    /**
     * Request code that ManualInputNumbersActivity passes to startActivityForResult and matches in
     * onActivityResult.
     */
    public static final int SELECT_COURIER_COMPANY = 1526;
    private WebView web_content;
    private EcLoadingDialog loadingDialog;
    /**
     * The tracking number from the "no" extra, copied into the result bean.
     */
    private String orderNo;
    /**
     * Passed back unchanged in the result so the caller can recognise its own request.
     */
    private int openType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        orderNo = getIntent().getStringExtra("no");
        openType = getIntent().getIntExtra("openType",0);
        // Registers this activity as the dialog's listener, so onCancelLoadingDialog can dismiss
        // it.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog,this);
        web_content = (WebView) findViewById(R.id.web_content);
        WebSettings settings = web_content.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Local file access is turned off while JavaScript, DOM storage and databases stay on.
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        //定位数据库路径
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //系统字体大小设置
        settings.setTextZoom(100);
        web_content.setSaveEnabled(true);

        web_content.setKeepScreenOn(true);
        // API 19 and above use hardware layers, and API 21 and above also allow mixed content in
        // compatibility mode; older versions fall back to software layers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            web_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            web_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            web_content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //添加JS交互
        web_content.addJavascriptInterface(new CCTSLDAndroidJs(), "CCTSLDAndroidJs");
        web_content.setWebViewClient(new MyWebViewClient(this));

        // The openFileChooser variants are empty, and onShowFileChooser returns true without
        // calling filePathCallback, so no file picker is opened.
        web_content.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
            }
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted for the requesting origin but not remembered (retain is
                // false).
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        //载入URL
        String url = getIntent().getStringExtra("selectCourierCompanyUrl");
        if (isWebUrl(url)) {
            // The user id is joined with "?" whatever the URL already contains, so a URL with an
            // existing query string would get a second "?".
            web_content.loadUrl(url+"?app_userId="+app.getUserId_2());
        } else {
            finish();
        }
    }

    /**
     * Accepts only absolute http or https URLs, matched case-insensitively; null, a relative path
     * with no scheme, or any other scheme returns false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Asks the page through isModal() whether a modal is open. The answer arrives
            // asynchronously as a JSON-encoded string, so "1" closes the modal, while "null" (no
            // return value) or "0" means going back in history or finishing.
            this.web_content.evaluateJavascript("isModal()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {//如果js代码有返回值，就会回调这个方法
                    int r;
                    if (value.equals("null")) r = 0;
                    else r = Integer.parseInt(value);
                    if (r == 1){
                        web_content.post(new Runnable() {
                            @Override
                            public void run() {
                                web_content.loadUrl("javascript:closeModal()");
                            }
                        });
                    }
                    else {
                        if (web_content.canGoBack()) {
                            web_content.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            });
            // The key is consumed at once because the real handling happens later in the callback.
            return true;
        }
        // Other key events are passed on to super.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Methods exposed to page scripts under the name "CCTSLDAndroidJs". WebView calls them off the
     * main thread.
     */
    class CCTSLDAndroidJs {

        @JavascriptInterface
        public void expressCompany(String companyInfo) {
            try {
                // Expects a JSON object with string fields companyId and companyName; bad JSON or
                // a missing field is caught and printed, and the page stays open with no result
                // set.
                JSONObject  object = new JSONObject(companyInfo);
                String companyId = object.getString("companyId");
                String companyName = object.getString("companyName");
                ScanOrderNumEntity.DataBean bean = new ScanOrderNumEntity.DataBean();
                bean.setItemExpressId(companyId);
                bean.setItemExpressName(companyName);
                bean.setItemNo(orderNo);
                Intent intent = new Intent();
                intent.putExtra("selectCourierCompanyModel",bean);
                // The caller appends the bean only when this echoed value is 2.
                intent.putExtra("openType", openType);
                setResult(RESULT_OK, intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void toIndex() {
            // Returns RESULT_OK with no data, which ManualInputNumbersActivity ignores because it
            // requires data to be non-null.
            setResult(RESULT_OK,null);
            finish();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                // tel links are handed to the dial action, mailto and geo links to the view action,
                // instead of being loaded in the page.
                Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                web_content.getContext().startActivity(intent);
                return true;
            }
            // Every other URL loads inside this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The loading dialog is shown only when it is not already visible, so successive page
            // starts do not stack it.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show(getResources().getString(R.string.str_loading));
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is dismissed once each page finishes loading.
            onCancelLoadingDialog();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so pages with certificate problems are not shown.
            handler.cancel();
        }
    }
}
