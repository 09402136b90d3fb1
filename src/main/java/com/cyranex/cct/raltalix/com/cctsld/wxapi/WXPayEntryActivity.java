/*
 * Receives WeChat's callback intents, at creation and again through onNewIntent, and lets the SDK
 * pass them on to onResp. The result is stored as wxPayStatus in CarpoolPreferences for the paying
 * page to read. The page closes after every intent it handles or rejects.
 */
package com.cyranex.cct.raltalix.com.cctsld.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.event.PaySuccessedEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页。支付成功：wxPayStatus 记为 1（回到支付页后向服务器确认订单），并发出
 * PaySuccessedEvent；失败、取消，或打开它的不是微信的支付结果：记为 2（未支付）。随即关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 支付发起方式，由 JS 页面经 MainActivity 的 "erosCallWXPay".setPaySign 设为 0 或 1
     */
    public static int payMode = 0;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the newest callback.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returning false means the intent was not a WeChat callback, so onResp will
        // not run and the status has to be set here.
        if (!api.handleIntent(intent, this)) {
            CarpoolPreferences.getInstance().setWxPayStatus(2);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than a payment leave the status untouched but still close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                CarpoolPreferences.getInstance().setWxPayStatus(1);
                EventBus.getDefault().post(new PaySuccessedEvent());
            } else {
                CarpoolPreferences.getInstance().setWxPayStatus(2);
            }
        }
        finish();
    }
}
