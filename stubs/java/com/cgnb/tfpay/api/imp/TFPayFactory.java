// Stand-in for the TFPay bank payment SDK: a payment service that is not rebuilt here. It answers
// unpaid: every pay() ends, on the main thread, with a result Intent whose "retCode" is "fail".
// The last order handed to pay() is kept, so a run can see it.
package com.cgnb.tfpay.api.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cgnb.tfpay.api.contract.TFPayCallback;

public class TFPayFactory {

    private static final TFPayFactory INSTANCE = new TFPayFactory();

    /** The order JSON of the last pay() call. */
    public static String lastOrder;

    public static TFPayFactory getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderJson, final TFPayCallback callback) {
        lastOrder = orderJson;
        final Intent result = new Intent();
        result.putExtra("retCode", "fail");
        result.putExtra("retMsg", "no payment service on this host");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
    }
}
