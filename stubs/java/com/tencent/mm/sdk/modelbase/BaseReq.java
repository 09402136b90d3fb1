// Stand-in for the old WeChat SDK's request base (see com.tencent.mm.sdk.openapi.WXAPIFactory).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
