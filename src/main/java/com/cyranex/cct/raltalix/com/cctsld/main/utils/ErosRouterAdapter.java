package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.dranonex.framework.BMWXEnvironment;
import com.dranonex.framework.model.RouterModel;
import com.taobao.weex.bridge.JSCallback;

/**
 * Opens a Weex page in the app's Weex host, SimpleWeexActivity, with the page's RouterModel.
 */
public class ErosRouterAdapter {

    private static final ErosRouterAdapter INSTANCE = new ErosRouterAdapter();

    public static ErosRouterAdapter getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the page at url (a bundle path, served from the JS server); routerModelJson is the
     * page's RouterModel as JSON text, its params go to the page. The page answers its caller
     * through its own modules, so callback is not called here.
     */
    public void open(Context context, String url, String routerModelJson, JSCallback callback) {
        RouterModel routerModel = JSON.parseObject(routerModelJson, RouterModel.class);
        if (routerModel.url == null) {
            routerModel.url = url;
        }
        Intent intent = new Intent(context, SimpleWeexActivity.class);
        intent.putExtra(SimpleWeexActivity.INSTANCE_KEY, url);
        intent.putExtra("ROUTERPARAMS", routerModel);
        intent.setData(Uri.parse(BMWXEnvironment.pageUrl(url)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
