/*
 * Pairs an order id with a callback typed to UserConfirmCompleteCBBean for a passenger confirming
 * an order is complete. Both come in through the only constructor and can later be replaced
 * through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UserConfirmCompleteCBBean;

/**
 * 乘客确认完成订单
 */
public class UserConfirmCompleteInput extends InputBeanBase {

    private String orderId;

    private ModulesCallback<UserConfirmCompleteCBBean> callback;

    /**
     * A null for either argument is stored as is.
     */
    public UserConfirmCompleteInput(String orderId, ModulesCallback<UserConfirmCompleteCBBean> callback){
        this.orderId = orderId;
        this.callback = callback;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<UserConfirmCompleteCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UserConfirmCompleteCBBean> callback) {
        this.callback = callback;
    }

}
