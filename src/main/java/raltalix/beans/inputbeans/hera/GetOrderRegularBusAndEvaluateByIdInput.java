/*
 * Holds the order id for fetching a regular-bus order with its evaluation, and the callback that
 * receives a GetOrderRegularBusAndEvaluateByIdCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.GetOrderRegularBusAndEvaluateByIdCBBean;

public class GetOrderRegularBusAndEvaluateByIdInput extends InputBeanBase {
    /**
     * Stored as text and passed on unchanged; a null id stays null.
     */
    private String orderId;
    private ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean> callback) {
        this.callback = callback;
    }
}
