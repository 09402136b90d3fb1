/*
 * Holds an order id and a callback typed to CancelOrderCBBean on an InputBeanBase subclass;
 * setters overwrite the fields as given and getters return them, and the class itself never
 * invokes the callback.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.CancelOrderCBBean;

public class CancelOrderInput extends InputBeanBase {
    private String orderId;
    private ModulesCallback<CancelOrderCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<CancelOrderCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CancelOrderCBBean> callback) {
        this.callback = callback;
    }
}
