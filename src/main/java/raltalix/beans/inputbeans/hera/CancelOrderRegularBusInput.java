/*
 * A request naming one order by id, with a callback typed to CancelOrderRegularBusCBBean. Apart
 * from the result type, it matches CancelCallOrderRegularBusInput.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CancelOrderRegularBusCBBean;

public class CancelOrderRegularBusInput extends InputBeanBase {
    /**
     * Passed on as given; a null or empty id is not rejected here.
     */
    private String orderId;
    private ModulesCallback<CancelOrderRegularBusCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<CancelOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CancelOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
