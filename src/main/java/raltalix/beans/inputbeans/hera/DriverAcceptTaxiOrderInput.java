/*
 * A request pairing an order id with a car id, with a callback typed to the base CallbackBeanBase.
 * All three values are set through plain setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class DriverAcceptTaxiOrderInput extends InputBeanBase {
    private String orderId;
    /**
     * Set independently of orderId, and nothing here checks that both are present before use.
     */
    private String carId;
    /**
     * Because this is typed to the base class, the result exposes only members that
     * CallbackBeanBase defines.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
