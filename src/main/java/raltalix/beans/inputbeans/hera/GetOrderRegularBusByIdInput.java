/*
 * Holds the order id for fetching one regular-bus order, and the callback that receives a
 * GetOrderRegularBusByIdCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.GetOrderRegularBusByIdCBBean;

public class GetOrderRegularBusByIdInput extends InputBeanBase {
    /**
     * Starts null and is returned exactly as last set, with no format check.
     */
    private String orderId;
    private ModulesCallback<GetOrderRegularBusByIdCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<GetOrderRegularBusByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetOrderRegularBusByIdCBBean> callback) {
        this.callback = callback;
    }
}
