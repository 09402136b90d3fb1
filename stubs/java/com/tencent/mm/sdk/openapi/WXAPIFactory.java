// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, before opensdk): a pay and sign-in service
// that is not rebuilt here. No WeChat app is on this host, so it answers unpaid: WeChat is not
// installed, registerApp and sendReq fail. The app ids and requests sent are kept, so a run can see
// them.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    /** Every app id handed to registerApp, in order. */
    public static final List<String> REGISTERED = new ArrayList<>();

    /** Every request handed to sendReq, in order. */
    public static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                REGISTERED.add(id);
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }
        };
    }
}
