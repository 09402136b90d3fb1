/*
 * Holds an order id, a numeric status and the callback for a GetAllDBTaxiCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.GetAllDBTaxiCBBean;

public class GetAllDBTaxiInput extends InputBeanBase {
    private String orderId;
    /**
     * A primitive int, so it reads 0 until setStatus is called, even when orderId has already been
     * set.
     */
    private int status;
    /**
     * Lowercase-b spelling, so the accessors are getCallback and setCallback.
     */
    private ModulesCallback<GetAllDBTaxiCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ModulesCallback<GetAllDBTaxiCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetAllDBTaxiCBBean> callback) {
        this.callback = callback;
    }
}
