/*
 * Holds the order id for a driver's agree request on a regular-bus order, together with the
 * callback that receives a DriverAgreeOrderRegularBusCBBean, and returns both through plain
 * accessors without checks.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.DriverAgreeOrderRegularBusCBBean;

public class DriverAgreeOrderRegularBusInput extends InputBeanBase {
    private String orderId;
    /**
     * Starts null until setCallback is called, and getCallback returns exactly the reference last
     * set.
     */
    private ModulesCallback<DriverAgreeOrderRegularBusCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<DriverAgreeOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<DriverAgreeOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
