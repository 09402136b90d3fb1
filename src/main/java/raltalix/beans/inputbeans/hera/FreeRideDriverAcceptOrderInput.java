/*
 * Collects the order, road, direction and car ids for a driver accepting a free-ride order, with a
 * callback typed to the base CallbackBeanBase. All fields start null and are returned exactly as
 * set.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class FreeRideDriverAcceptOrderInput extends InputBeanBase {
    private String orderId;
    private String roadId;
    /**
     * Kept as an opaque string; this class places no limit on its values.
     */
    private String dir;
    /**
     * The car id is set independently of orderId and roadId; nothing here ties them together.
     */
    private String carId;
    /**
     * Spelled callBack, so the accessors are getCallBack and setCallBack.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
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
