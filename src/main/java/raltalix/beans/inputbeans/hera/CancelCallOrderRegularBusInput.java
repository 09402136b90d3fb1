/*
 * A request naming one order by id, with a callback typed to CancelCallOrderRegularBusCBBean. It
 * has the same shape as CancelOrderRegularBusInput but a different result type.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CancelCallOrderRegularBusCBBean;

public class CancelCallOrderRegularBusInput extends InputBeanBase {
    /**
     * Passed on as given; a null or empty id is not rejected here.
     */
    private String orderId;
    private ModulesCallback<CancelCallOrderRegularBusCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<CancelCallOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CancelCallOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
