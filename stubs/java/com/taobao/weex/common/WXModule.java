// Stand-in for the Weex SDK: the base of a native module that pages call; mWXSDKInstance is the
// page instance that made the module (its context is mWXSDKInstance.getContext()).
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
