/*
 * Hosts the logistics web page in a WebView and links it to native tab-bar, app-info and payment
 * features. onCreateView binds the view, sets up the WebView and its two JavaScript bridges, then
 * loads a URL. That URL is read from preferences with the user id appended, or the
 * SmallLogisticsPresenter is asked to fetch it. Bridge methods receive a JavaScript function name
 * from the page and answer by loading a javascript: URL on the UI thread. For payment,
 * paySmallLogiistice stores the order id and callback name in fields before handing off to the
 * presenter, which holds this fragment as its ISmallLogistics. openTFPay and onlinePaymentStatus
 * later call that stored callback with '0' for success or '1' for failure.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cgnb.tfpay.api.contract.TFPayCallback;
import com.cgnb.tfpay.api.imp.TFPayFactory;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.ISmallLogistics;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.SmallLogisticsPresenter;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseFragment;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.event.HiddenOrShowTabBarEvent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LogisticsOrdersFragment extends TccBaseFragment implements ISmallLogistics  {

    private View mView;

    @BindView(R.id.web_content)
    public WebView web_content;

    private Unbinder unbinder;

    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FCR = 11;
    private ValueCallback<Uri> mUploadMessage;
    private String mCM;
    private ValueCallback<Uri> mUM;
    private ValueCallback<Uri[]> mUMA;
    private SmallLogisticsPresenter smallLogisticsPresenter;
    /**
     * Captured once when the fragment is constructed and used by the bridges for project id and
     * token.
     */
    App app = App.getInstance();
    /**
     * JavaScript function name given by the page in paySmallLogiistice; every payment result is
     * reported by calling it, so it stays null until a payment has been started.
     */
    private String payReturnName;
    /**
     * Order id saved by paySmallLogiistice; openTFPay reports cancel and failure with it rather
     * than with an id from the pay result.
     */
    private String order_id;
    /**
     * Host of the first non-null URL passed to loadSmallLogisticeUrl; it is set only once and
     * later compared in isTrustedPage.
     */
    private String webHost;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_logistics_orders, container, false);
        // Binding must come before initView, because web_content stays null until ButterKnife
        // assigns it here.
        unbinder = ButterKnife.bind(this, mView);
        // initView registers the JavaScript bridges before the first loadUrl below, so the first
        // page can already see them.
        initView();

        smallLogisticsPresenter = new SmallLogisticsPresenter(this);  //网页支付
        // The preference key "29" and the id passed to queryLogisticsWebUrl are the same number.
        // When a value is cached, the user id is appended as a query string, giving the cached
        // address followed by ?app_userId= and the id.
        String url = SharePreferencesUtils.getString("29");
        if (CommonUtils.isEmptyOrNullString(url)) {
            smallLogisticsPresenter.queryLogisticsWebUrl(29);    //获取物流网页地址
        }else{
            url = url+"?app_userId="+ App.getInstance().getUserId_2();
        }
        loadSmallLogisticeUrl(url);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls web_content through the binding class; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("JavascriptInterface")
    private void initView() {

        WebSettings settings = web_content.getSettings();
        settings.setDomStorageEnabled(true);
        //是否允许js定位
        settings.setGeolocationEnabled(false);
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 可以读取本地缓存
        settings.setAppCacheEnabled(true); // 开启H5(APPCache)缓存功能
        settings.setAllowFileAccess(true); // 允许APP访问文件系统
        settings.setDatabaseEnabled(true); // 开启数据库缓存API
        // The directory comes from getDir, so it is private to the app; getActivity() must be
        // non-null, which holds because this runs from onCreateView.
        settings.setGeolocationDatabasePath(this.getActivity().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setTextZoom(100); // 设置文字大小,默认是100
        web_content.setSaveEnabled(true);
        // 设置WebView始终处于高亮状态
        web_content.setKeepScreenOn(true);
        // 按系统版本设置硬件加速
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 5.0以上以兼容模式加载混合内容
            web_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 19) { // 4.4
            web_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < 19) { // 4.4以前
            web_content.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 禁用硬件加速
        }
        // 5.0以上以兼容模式加载http和https混合的页面, 不加载http脚本(5.0以下默认允许,5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Two bridge objects are exposed under their own class names. Both offer tab-bar and
        // version calls, but only TccAndroidJs can start a payment, and only CCTSLDAndroidJs adds
        // projectId and token to the user info.
        web_content.addJavascriptInterface(new CCTSLDAndroidJs(), "CCTSLDAndroidJs");
        web_content.addJavascriptInterface(new TccAndroidJs(), "TccAndroidJs");

        web_content.setWebViewClient(new MyWebViewClient(getActivity()));
    }

    /**
     * Page-facing bridge under the name CCTSLDAndroidJs; its methods are called from a WebView
     * background thread, so each one hands its work to the UI thread.
     */
    class CCTSLDAndroidJs {

        @JavascriptInterface
        public void hiddenTabbar() {
            // requireNonNull throws NullPointerException if the page calls this after the fragment
            // has left its activity; the EventBus post then runs on the UI thread.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HiddenOrShowTabBarEvent(false));
                }
            });

        }

        @JavascriptInterface
        public void showTabbar() {
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HiddenOrShowTabBarEvent(true));
                }
            });
        }

        //获取app版本号
        @JavascriptInterface
        public void getAppVersion(final String functionName) {

            // WebView methods must be called on the UI thread, so the reply is posted to
            // web_content instead of being loaded directly from the bridge thread.
            web_content.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        String versionCode = GloableUtils.getVersion(getActivity());
                        json.put("version", versionCode);
                        if (functionName != null) {
                            // The JSON is placed inside single quotes as the callback's one
                            // argument. For a callback named f, the page receives
                            // f('{"version":...}').
                            web_content.loadUrl("javascript:" + functionName
                                    + "('" + json.toString() + "')");
                        }
                    } catch (Exception e) {
                        Log.e("exception=", e.getMessage());
                    }
                }
            });

        }

        //获取app用户信息
        @JavascriptInterface
        public void getAppUserInfo(final String functionName) {

            web_content.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("userId", App.getInstance().getUserId_2());
                        json.put("appId",App.getInstance().getAppId());
                        json.put("projectId",app.getProjectId());
                        json.put("token", app.getToken());
                        // The user id, app id, project id and token are sent only while the loaded
                        // page's host equals webHost; otherwise the request is silently dropped.
                        if (functionName != null && isTrustedPage()) {
                            web_content.loadUrl("javascript:" + functionName
                                    + "('" + json.toString() + "')");
                        }
                    } catch (Exception e) {
                        Log.e("exception=", e.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Second page-facing bridge, registered as TccAndroidJs; besides the shared tab-bar and info
     * calls, it is the one entry point for starting a payment.
     */
    class TccAndroidJs {

        @JavascriptInterface
        public void hiddenTabbar() {

            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HiddenOrShowTabBarEvent(false));
                }
            });

        }

        @JavascriptInterface
        public void showTabbar() {
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HiddenOrShowTabBarEvent(true));
                }
            });
        }

        /**
         * 支付
         *
         * @param paymentParam 支付参数
         */
        @JavascriptInterface
        public void paySmallLogiistice(String orderId, String paymentParam, String returnName) {
            Log.e("paySmallLogiistice","true");
            // These two fields must be set before the presenter call, because the result methods
            // openTFPay and onlinePaymentStatus read them to call back into the page.
            order_id = orderId;
            payReturnName = returnName;
            smallLogisticsPresenter.smallLogisticePayment(orderId,paymentParam);
        }

        //获取app版本号
        @JavascriptInterface
        public void getAppVersion(final String functionName) {

            web_content.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        String versionCode = GloableUtils.getVersion(getActivity());
                        json.put("version", versionCode);
                        if (functionName != null) {
                            web_content.loadUrl("javascript:" + functionName
                                    + "('" + json.toString() + "')");
                        }
                    } catch (Exception e) {
                        Log.e("exception=", e.getMessage());
                    }
                }
            });

        }

        //获取app用户信息
        @JavascriptInterface
        public void getAppUserInfo(final String functionName) {

            web_content.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("userId", App.getInstance().getUserId_2());
                        json.put("appId",App.getInstance().getAppId());
                        // Same host check as in CCTSLDAndroidJs, but this reply carries only
                        // userId and appId.
                        if (functionName != null && isTrustedPage()) {
                            web_content.loadUrl("javascript:" + functionName
                                    + "('" + json.toString() + "')");
                        }
                    } catch (Exception e) {
                        Log.e("exception=", e.getMessage());
                    }
                }
            });

        }
    }

    @Override
    public void showSmallLogisticeToast(String text) {
        Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadSmallLogisticeUrl(String url) {
        // Only the host part is kept, so later pages on the same host with other paths or queries
        // still match in isTrustedPage.
        if (webHost == null && url != null) {
            webHost = Uri.parse(url).getHost();
        }
        web_content.loadUrl(url);
    }

    /**
     * Returns false when webHost was never recorded or the WebView has no current URL; otherwise
     * it compares the current page's host with the recorded one.
     */
    private boolean isTrustedPage() {
        String current = web_content.getUrl();
        return webHost != null && current != null && webHost.equals(Uri.parse(current).getHost());
    }

    @Override
    public boolean isInstallWeChat() {
        if (CommonUtils.isWXAppInstalledAndSupported(getActivity()))
            return true;
        return false;
    }

    @Override
    public IWXAPI getWeChatContext() {
        // A new IWXAPI is created on each call, using the WeChat app id from Constants.
        return WXAPIFactory.createWXAPI(getActivity(), Constants.APP_ID);
    }

    @Override
    public void onlinePaymentStatus(String logicOrderId, boolean paySuccess, String message) {
        // The status code is '0' on success and '1' on failure. The message goes through
        // JSONObject.quote so quotes inside it form a valid string literal. With callback onPay,
        // id 42 and message ok, the page runs onPay('42','0',"ok").
        dismissCommmonLoading();
        if (paySuccess) {
            web_content.loadUrl("javascript:" + payReturnName
                    + "('" + logicOrderId + "','0'," + JSONObject.quote(message) + ")");
        }else{
            web_content.loadUrl("javascript:" + payReturnName
                    + "('" + logicOrderId + "','1'," + JSONObject.quote(message) + ")");
        }
    }

    @Override
    public void openTFPay(String orderjson) {

        Log.i("gao", orderjson);
        // orderjson is handed unchanged to the TFPay SDK, and the result arrives in onPayResult as
        // an Intent whose extras carry retCode.
        TFPayFactory.getInstance().pay(getActivity(), orderjson, new TFPayCallback() {

            @Override
            public void onPayResult(Intent data) {
                // Both "success" and "processing" trigger a status query through the presenter,
                // and the loading indicator is left showing in this branch. "cancel" and any other
                // code dismiss it and report '1' to the page with the stored order_id.
                if (data.getExtras().getString("retCode").equals("success") ||data.getExtras().getString("retCode").equals("processing")) {
                    smallLogisticsPresenter.queryWxPayStatus();
                    ToastUtil.showToast("支付成功");
                } else if (data.getExtras().getString("retCode").equals("cancel")) {
                    dismissCommmonLoading();
                    ToastUtil.showToast("支付取消");
                    web_content.loadUrl("javascript:" + payReturnName
                            + "('" + order_id + "','1','支付取消')");
                } else {
                    dismissCommmonLoading();
                    ToastUtil.showToast("支付失败");
                    web_content.loadUrl("javascript:" + payReturnName
                            + "('" + order_id + "','1','支付失败')");
                }
            }

        });
    }

    /**
     * Sends mailto, geo and tel links to other apps and ties the common loading indicator to page
     * start and finish.
     */
    private class MyWebViewClient extends WebViewClient {
        private Context context;
        private Activity activity;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                // tel: links use ACTION_DIAL, which opens the dialer with the number filled in,
                // while mailto and geo use ACTION_VIEW. Returning true stops the WebView from
                // loading them.
                Intent i = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                web_content.getContext().startActivity(i);
                return true;
            }
            // Returning false lets the WebView load every other URL itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

            // Each page start shows the loading indicator, and onPageFinished below dismisses it.
            showCommmonLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            super.onPageFinished(webView, url);
            dismissCommmonLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

    }
}
