/*
 * A request with the same fields as CancleFreeRideOrderInput, an order id and a type. Its callback
 * receives CancleTaxiOrderCBBean instead of the base type.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CancleTaxiOrderCBBean;

public class CancleTaxiOrderInput extends InputBeanBase {
    private String orderId;
    /**
     * A free-form string; nothing here limits which values it can take.
     */
    private String type;
    /**
     * The type parameter narrows results to CancleTaxiOrderCBBean, which is the only difference
     * from CancleFreeRideOrderInput.
     */
    private ModulesCallback<CancleTaxiOrderCBBean> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ModulesCallback<CancleTaxiOrderCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CancleTaxiOrderCBBean> callBack) {
        this.callBack = callBack;
    }
}
