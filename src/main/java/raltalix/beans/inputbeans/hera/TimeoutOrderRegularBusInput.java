/*
 * Holds one order id and a callback typed to TimeoutOrderRegularBusCBBean, each reachable through
 * a getter and setter, with the callback ones named getCallback and setCallback.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.TimeoutOrderRegularBusCBBean;

public class TimeoutOrderRegularBusInput extends InputBeanBase {
    /**
     * Null until setOrderId is called; no check is made on the value.
     */
    private String orderId;
    private ModulesCallback<TimeoutOrderRegularBusCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<TimeoutOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<TimeoutOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
