/*
 * Hosts one Weex page inside a fragment. The page URL, the params and an instance key arrive in
 * the arguments Bundle. onCreate reads the key, onCreateView inflates a layout and points the base
 * class's mContainer at its inner container, and onActivityCreated sets the URL and params and
 * then renders. After each render, postRender registers the Weex instance id under the key with
 * PageInstanceManager, and onDestroyView unregisters it. A local broadcast with the action
 * js_framework_reload triggers a fresh render, but only while the fragment is visible to the user.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranonex.framework.fragment.AbstractWeexFragment;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;

public class SimpleWeexFragment extends AbstractWeexFragment {

    /**
     * These three argument keys must be present in the Bundle passed to setArguments, because
     * onCreate and onActivityCreated read the arguments with no null check.
     */
    public static final String PAGE_URL = "rengerPageUrl";
    public static final String PAGE_PARAMS = "rengerPageParams";
    public static final String INSTANCE_KEY = "instance_key";

    private View myLayout;
    private String instanceKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceKey = getArguments().getString(INSTANCE_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (myLayout == null) {
            // The layout is inflated only once and cached in myLayout, so if the view is recreated
            // the same view object is returned. Passing a null parent leaves it unattached until
            // the fragment system adds it.
            myLayout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base_main_layout, null);
            mContainer = (ViewGroup) myLayout.findViewById(R.id.layout_container);
        }
        initReloadReceiver();
        return myLayout;
    }

    private BroadcastReceiver mReloadReceiver;

    // Re-renders the page when the JS framework is reloaded while this fragment is visible
    private void initReloadReceiver() {
        mReloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getUserVisibleHint()) {
                    renderPage();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReloadReceiver,
                new IntentFilter("js_framework_reload"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The URL and params are set before renderPage is called, and the superclass's
        // onActivityCreated runs only after rendering has been started.
        setPageUrl(getArguments().getString(PAGE_URL));
        setParams(getArguments().getString(PAGE_PARAMS));
        renderPage();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void postRender() {
        super.postRender();
        // Uses the same key and instance id that onDestroyView later passes to unregister, so the
        // registration lasts as long as this view.
        ErosUtils.PageInstanceManager.getInstance().register(instanceKey, getWXSDKInstance().getInstanceId());
    }

    @Override
    public void onDestroyView() {
        ErosUtils.PageInstanceManager.getInstance().unregister(instanceKey, getWXSDKInstance().getInstanceId());
        // Setting the field to null after unregistering means a repeated call skips the unregister
        // step.
        if (mReloadReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReloadReceiver);
            mReloadReceiver = null;
        }
        super.onDestroyView();
    }
}
