// Stand-in for the Weex SDK: finds a live page instance by its id (instances register when made
// and leave when destroyed).
package com.taobao.weex;

import java.util.HashMap;
import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Map<String, WXSDKInstance> instances = new HashMap<>();

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return instanceId == null ? null : instances.get(instanceId);
    }

    void add(WXSDKInstance instance) {
        instances.put(instance.getInstanceId(), instance);
    }

    void remove(WXSDKInstance instance) {
        instances.remove(instance.getInstanceId());
    }
}
