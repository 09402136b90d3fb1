/*
 * Holds an order id and a callback typed to QueryUserOrderDetailsCBBean; like the other single-id
 * beans here, its getters and setters pass values straight through, with null left as null.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

public class QueryUserOrderDetailsInput extends InputBeanBase {
    private String orderId;
    private ModulesCallback<QueryUserOrderDetailsCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<QueryUserOrderDetailsCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryUserOrderDetailsCBBean> callback) {
        this.callback = callback;
    }
}
