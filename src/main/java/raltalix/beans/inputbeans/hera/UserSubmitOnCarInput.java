/*
 * Holds an order id and a callback typed to UserSubmitOnCarCBBean, each behind a getter and setter
 * that store and return the value without any validation or default.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UserSubmitOnCarCBBean;

public class UserSubmitOnCarInput extends InputBeanBase {
    private String orderId;
    private ModulesCallback<UserSubmitOnCarCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<UserSubmitOnCarCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UserSubmitOnCarCBBean> callback) {
        this.callback = callback;
    }
}
