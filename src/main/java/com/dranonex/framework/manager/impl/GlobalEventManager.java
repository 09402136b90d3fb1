package com.dranonex.framework.manager.impl;

import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * The global events that native code sends to live Weex pages.
 */
public class GlobalEventManager {

    public static final String PUSH_MESSAGE = "pushMessage";
    public static final String VIEW_WILL_APPEAR = "viewWillAppear";

    /**
     * Hands a message (e.g. a push, or a refresh request) to the page.
     */
    public static void pushMessage(WXSDKInstance instance, Map<String, Object> params) {
        instance.fireGlobalEventCallback(PUSH_MESSAGE, params);
    }

    /**
     * Tells the page it is about to show, and how it was opened.
     */
    public static void onViewWillAppear(WXSDKInstance instance, String routerType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", routerType);
        instance.fireGlobalEventCallback(VIEW_WILL_APPEAR, params);
    }
}
