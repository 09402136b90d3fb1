/*
 * Pairs an order id with a pay-method string and a generic CallbackBeanBase callback on an
 * InputBeanBase subclass; setters store values unchanged and getters return them.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class UserSelectPayMethodInput extends InputBeanBase {
    private String orderId;
    /**
     * payMethod is free text; no set of allowed values is checked in this class, so any string or
     * null is kept.
     */
    private String payMethod;
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
