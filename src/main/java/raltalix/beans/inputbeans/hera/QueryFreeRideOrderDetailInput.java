/*
 * Holds one order id and a callback whose result type is QueryFreeRideOrderDetailCBBean, each with
 * a getter and setter.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryFreeRideOrderDetailCBBean;

public class QueryFreeRideOrderDetailInput extends InputBeanBase {
    private String orderId;
    /**
     * Uses the capital-B spelling, so callers reach it through getCallBack and setCallBack.
     */
    private ModulesCallback<QueryFreeRideOrderDetailCBBean> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<QueryFreeRideOrderDetailCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<QueryFreeRideOrderDetailCBBean> callBack) {
        this.callBack = callBack;
    }
}
