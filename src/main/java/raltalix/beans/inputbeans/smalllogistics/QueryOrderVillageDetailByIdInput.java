/*
 * Holds the order id to look up and the callback for a QueryOrderVillageDetailByIdCBBean answer,
 * both with plain getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryOrderVillageDetailByIdCBBean;

public class QueryOrderVillageDetailByIdInput extends InputBeanBase {
    /**
     * An unset id stays null, because the bean does no checking of its own, and setting it again
     * overwrites it.
     */
    private String orderId;
    private ModulesCallback<QueryOrderVillageDetailByIdCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<QueryOrderVillageDetailByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryOrderVillageDetailByIdCBBean> callback) {
        this.callback = callback;
    }
}
