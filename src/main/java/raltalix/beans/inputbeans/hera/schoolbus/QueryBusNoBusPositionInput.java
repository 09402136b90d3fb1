/*
 * Request for the position of a bus identified by its plate number and vehicle colour. It also
 * holds a callback typed to QueryBusNoBusPositionCBBean. Both identifiers are free-text strings
 * stored exactly as given, with no checks.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.QueryBusNoBusPositionCBBean;

public class QueryBusNoBusPositionInput extends InputBeanBase {
    /**
     * 车辆车牌号
     */
    private String busNo;

    /**
     * 车辆颜色
     */
    private String carColor;

    /**
     * Held for the processing code; this bean never calls it.
     */
    private ModulesCallback<QueryBusNoBusPositionCBBean> callback;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    /**
     * Free text kept alongside busNo; nothing here restricts which colours are accepted.
     */
    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public ModulesCallback<QueryBusNoBusPositionCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryBusNoBusPositionCBBean> callback) {
        this.callback = callback;
    }
}
