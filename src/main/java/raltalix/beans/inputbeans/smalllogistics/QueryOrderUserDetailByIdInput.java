/*
 * Holds the order id to look up and the callback for a QueryOrderUserDetailByIdCBBean answer, both
 * with plain getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryOrderUserDetailByIdCBBean;

public class QueryOrderUserDetailByIdInput extends InputBeanBase {
    /**
     * An unset id stays null, because the bean does no checking of its own.
     */
    private String orderId;
    private ModulesCallback<QueryOrderUserDetailByIdCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<QueryOrderUserDetailByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryOrderUserDetailByIdCBBean> callback) {
        this.callback = callback;
    }
}
