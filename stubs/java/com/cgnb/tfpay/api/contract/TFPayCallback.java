// Stand-in for the TFPay bank payment SDK's result callback (see com.cgnb.tfpay.api.imp.TFPayFactory).
package com.cgnb.tfpay.api.contract;

import android.content.Intent;

public interface TFPayCallback {

    void onPayResult(Intent data);
}
