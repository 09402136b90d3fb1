/*
 * Holds an order id and the callback for a GetReviseOrderInfoCBBean answer, both with plain
 * getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.GetReviseOrderInfoCBBean;

public class GetReviseOrderInfoInput extends InputBeanBase {
    /**
     * Stored as given; an id that is never set stays null, since the bean does no checking.
     */
    private String orderId;
    private ModulesCallback<GetReviseOrderInfoCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<GetReviseOrderInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetReviseOrderInfoCBBean> callback) {
        this.callback = callback;
    }
}
