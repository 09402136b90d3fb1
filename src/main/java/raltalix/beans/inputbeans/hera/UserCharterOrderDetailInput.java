/*
 * Bundles an order id with a ModulesCallback of CallbackBeanBase on an InputBeanBase subclass,
 * stored and returned unchanged.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class UserCharterOrderDetailInput extends InputBeanBase {
    private String orderId;
    /**
     * The accessor pair is spelled getCallBack/setCallBack with a capital B, so callers must use
     * that exact spelling.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
