/*
 * Holds the order id to look up and the callback for a QueryOrderDetailByIdCBBean answer, both
 * with plain getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryOrderDetailByIdCBBean;

public class QueryOrderDetailByIdInput extends InputBeanBase {
    /**
     * An unset id stays null, because the bean does no checking of its own.
     */
    private String orderId;
    private ModulesCallback<QueryOrderDetailByIdCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<QueryOrderDetailByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryOrderDetailByIdCBBean> callback) {
        this.callback = callback;
    }
}
