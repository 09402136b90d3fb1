/*
 * Holds an order id, a numeric status, a textual status and a callback for a
 * GetAllDBCharterBusCBBean, and returns each through plain accessors.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.GetAllDBCharterBusCBBean;

public class GetAllDBCharterBusInput extends InputBeanBase {
    private String orderId;
    /**
     * A primitive int, so an instance whose setStatus is never called reports 0 rather than null;
     * new GetAllDBCharterBusInput() followed only by setOrderId("x") gives getStatus() == 0.
     */
    private int status;
    /**
     * Kept beside the int status; setting either one leaves the other unchanged, so the two can
     * disagree.
     */
    private String statusStr;
    private ModulesCallback<GetAllDBCharterBusCBBean> callback;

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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public ModulesCallback<GetAllDBCharterBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetAllDBCharterBusCBBean> callback) {
        this.callback = callback;
    }
}
