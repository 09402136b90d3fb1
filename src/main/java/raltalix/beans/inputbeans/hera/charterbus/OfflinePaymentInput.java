/*
 * Holds only an order id and a callback typed to OfflinePaymentCBBean; it has no amount or channel
 * fields, in contrast to the online payment bean, and its accessors store and return values
 * unchanged.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.OfflinePaymentCBBean;

public class OfflinePaymentInput extends InputBeanBase {
    private String orderId;
    private ModulesCallback<OfflinePaymentCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<OfflinePaymentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<OfflinePaymentCBBean> callback) {
        this.callback = callback;
    }
}
