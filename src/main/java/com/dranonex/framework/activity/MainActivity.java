package com.dranonex.framework.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.dranonex.framework.BMWXEnvironment;
import com.dranonex.framework.manager.impl.GlobalEventManager;
import com.dranonex.framework.model.RouterModel;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * The host of one Weex page: it renders the page that its intent names (the "ROUTERPARAMS"
 * RouterModel, and the page's address as the intent's data) with the page's parameters.
 */
public class MainActivity extends FragmentActivity implements IWXRenderListener {

    public static final String ROUTERPARAMS = "ROUTERPARAMS";

    /**
     * Wraps the page's view, e.g. for a debugging overlay; none is set in this app.
     */
    public interface WxAnalyzerDelegate {
        View onWeexViewCreated(WXSDKInstance instance, View view);
    }

    protected WxAnalyzerDelegate mWxAnalyzerDelegate;
    protected WXSDKInstance mWXInstance;
    protected ViewGroup mContainer;
    protected String mRouterType;
    protected RouterModel mRouterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        mRouterModel = (RouterModel) getIntent().getSerializableExtra(ROUTERPARAMS);
        if (mRouterModel != null) {
            mRouterType = mRouterModel.type;
        }
    }

    /**
     * The page is rendered once the host's onCreate, the subclass's included, has run.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        renderPage();
    }

    private void renderPage() {
        mWXInstance = new WXSDKInstance(this);
        mWXInstance.registerRenderListener(this);
        Uri data = getIntent().getData();
        String path = mRouterModel == null ? null : mRouterModel.url;
        String url = data != null ? data.toString() : path == null ? null : BMWXEnvironment.pageUrl(path);
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        String initData = mRouterModel == null || mRouterModel.params == null ? null : JSON.toJSONString(mRouterModel.params);
        mWXInstance.renderByUrl(path, url, options, initData);
        postRender();
    }

    /**
     * Called once the page is on its way to render, when its instance id is known.
     */
    protected void postRender() {
    }

    public WXSDKInstance getWXSDkInstance() {
        return mWXInstance;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        View contentView = mWxAnalyzerDelegate == null ? null : mWxAnalyzerDelegate.onWeexViewCreated(instance, view);
        if (contentView == null) {
            contentView = view;
        }
        if (contentView.getParent() == null) {
            mContainer.addView(contentView);
        }
        GlobalEventManager.onViewWillAppear(instance, mRouterType);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        Log.e("WeexPage", errCode + ": " + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXInstance != null) {
            mWXInstance.destroy();
        }
    }
}
