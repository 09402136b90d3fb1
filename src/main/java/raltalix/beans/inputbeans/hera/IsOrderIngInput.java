/*
 * Holds an order type and a callback parameterised with the base CallbackBeanBase, for asking
 * whether an order of that type is under way.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class IsOrderIngInput extends InputBeanBase {
    private String orderType;
    /**
     * Typed to CallbackBeanBase itself and spelled callBack, so callers use getCallBack and
     * setCallBack.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
