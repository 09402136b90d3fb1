/*
 * Holds one order id and the callback that receives a GetAllDBRegularBusOrderCBBean, exposed
 * through plain getters and setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.GetAllDBRegularBusOrderCBBean;

public class GetAllDBRegularBusOrderInput extends InputBeanBase {
    /**
     * Starts null and is returned exactly as last set, with no format check.
     */
    private String orderId;
    private ModulesCallback<GetAllDBRegularBusOrderCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<GetAllDBRegularBusOrderCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetAllDBRegularBusOrderCBBean> callback) {
        this.callback = callback;
    }
}
