/*
 * Hosts a web page for the custom bus service in a WebView and lets that page hand links to the
 * dialer, mail, maps and payment apps. onCreate sets up the WebView and creates
 * SchoolBusExperiencePresenter, which supplies the address through loadingExperienceUrl. That call
 * also remembers the page's origin. MyWebViewClient shows the loading dialog while a page loads
 * and sends special links to other apps, and MyWebChromeClient grants geolocation only to the
 * remembered origin. The back key steps back through the WebView's history before it leaves the
 * screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusExperience_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusExperience_V;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusExperiencePresenter;

public class SchoolBusExperienceActivity extends TccBaseActivity implements View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener, ISchoolBusExperience_V {
    private ISchoolBusExperience_P iSchoolBusExperience_p;
    private EcLoadingDialog loadingDialog;

    private TextView tv_tetle;
    private WebView web_view;// 用于承载HTML5网页的

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Parsed form of the address given to loadingExperienceUrl; isExperienceOrigin compares
     * geolocation requests against it, and while it is null every request is refused.
     */
    private Uri experienceUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        initView();
        //实例化P层
        iSchoolBusExperience_p = new SchoolBusExperiencePresenter(this);
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.travel_img_return);
        img_return.setOnClickListener(this);
        tv_tetle = (TextView) getView(R.id.travel_tv_tetle);
        tv_tetle.setText("定制班车");
        // Created here but shown only when a page starts loading.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);

        //webView初始化
        web_view = (WebView) getView(R.id.travel_web_view);
        //设置支持Javascript
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性,运行执行js脚
        webSettings.setDomStorageEnabled(true);          //开启DOM缓存，关闭的话H5自身的一些操作是无效的  
        webSettings.setAppCacheEnabled(true);   //开启 Application Caches 功能    
        webSettings.setAllowFileAccess(true);            //设置可以访问文件    
        webSettings.setDatabaseEnabled(true);            //开启 database storage API 功能  

        // A private app directory, used as the store for the WebView's geolocation permissions.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();//设置数据库缓存路径  
        webSettings.setGeolocationEnabled(true);         //开启 Geolocation 定  
        webSettings.setGeolocationDatabasePath(dir); //设置定位的数据库路径
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web_view.setWebViewClient(new MyWebViewClient(this));
        //设置H5的交互        
        web_view.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.travel_img_return:
                finish();
                break;
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void experienceToast(String string) {
        CustonBaseToast.CustonBaseToast(this, string, 0);
    }

    @Override
    public void loadingExperienceUrl(String experinceUrl) {
        // The Uri is stored before loading starts, so a geolocation prompt from the page can
        // already be checked against it.
        experienceUri = experinceUrl != null ? Uri.parse(experinceUrl) : null;
        web_view.loadUrl(experinceUrl);
    }

    private boolean isExperienceOrigin(String origin) {
        if (experienceUri == null || origin == null) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        return experienceUri.getScheme() != null && experienceUri.getScheme().equalsIgnoreCase(originUri.getScheme())
                && experienceUri.getHost() != null && experienceUri.getHost().equalsIgnoreCase(originUri.getHost())
                && experienceUri.getPort() == originUri.getPort();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled, so holding the key does not step
        // back repeatedly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (this.web_view.canGoBack()) {
                this.web_view.goBack();
                // Consuming the event keeps the activity open while the page still has history.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 拦截特殊协议链接，其余网址交给WebView加载
     */
    private class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * 捕获拨号请求进行处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer and mailto: and geo: links open a viewer, with the whole
            // URL. Returning true stops the WebView from loading them itself.
            if ((url != null && url.startsWith("mailto:")) || ((url != null && url.startsWith("geo:"))) || ((url != null && url.startsWith("tel:")))) {
                Intent call = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                web_view.getContext().startActivity(call);
                return true;
            } else {
                try {
                    //网页处理微信和支付宝跳转
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("ctrip://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // 加载的url是H5的网址
                view.loadUrl(url);
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                // The isShowing check stops repeated page starts, such as redirects, from stacking
                // dialogs.
                loadingDialog.show(DateUtils.getString(SchoolBusExperienceActivity.this, R.string.str_loading));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {// 页面加载完成
            super.onPageFinished(view, url);
            // Dismisses the dialog once each page finishes, whether or not it loaded successfully.
            onCancelLoadingDialog();
        }

        // 证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled and the user is not asked whether to
            // proceed.
            handler.cancel();
        }

    }

    /**
     * 处理文件选择与定位权限请求
     */
    private class MyWebChromeClient extends WebChromeClient {
        //隐藏方法
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // Each overload only stores the callback the page passes in.
            mUploadMessage = valueCallback;
        }

        //隐藏方法
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
        }

        //隐藏方法 
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // The grant depends on isExperienceOrigin. The false third argument means the decision
            // is not retained, so every later request is checked again.
            callback.invoke(origin, isExperienceOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
