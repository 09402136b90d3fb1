/*
 * Base fragment that renders one Weex page into mContainer: callers set the path and the JSON
 * parameters, then call renderPage, and the SDK later hands the finished view to onViewCreated.
 * The subclass must set mContainer before that view arrives, or the page is rendered but never
 * shown.
 */
package com.dranonex.framework.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dranonex.framework.BMWXEnvironment;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment that hosts one Weex page: set the page's path and its parameters (JSON text), then
 * renderPage() shows it in mContainer; rendering again replaces the page.
 */
public abstract class AbstractWeexFragment extends Fragment implements IWXRenderListener {

    protected ViewGroup mContainer;
    private WXSDKInstance mWXSDKInstance;
    private String mPageUrl;
    private String mParams;

    public void setPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
    }

    public void setParams(String params) {
        mParams = params;
    }

    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }

    public void renderPage() {
        // An earlier instance is destroyed and its views removed first, so rendering again leaves
        // only the new page in the container.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.destroy();
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
        }
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);
        // A path gets the JS server prefix and a full http(s) address is kept as it is, so
        // mPageUrl must be set before this call.
        String url = BMWXEnvironment.pageUrl(mPageUrl);
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        // The path also serves as the page name, and mParams, which may be null, becomes the
        // page's initial data.
        mWXSDKInstance.renderByUrl(mPageUrl, url, options, mParams);
        postRender();
    }

    /**
     * Called once the page is on its way to render, when its instance id is known.
     */
    protected void postRender() {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The parent check avoids adding a view that is already attached, which Android rejects.
        if (mContainer != null && view.getParent() == null) {
            mContainer.addView(view);
        }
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
    public void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.destroy();
        }
    }
}
