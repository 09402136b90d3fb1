/*
 * Carries the request parameters for a vehicle position lookup: a bus number, a car colour and the
 * callback that receives a QueryCarPositionCBBean. Only the implicit no-argument constructor
 * exists, so callers fill each field through its setter and any field left unset stays null.
 */
package raltalix.beans.inputbeans.geo;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.geo.QueryCarPositionCBBean;

/**
 * Description:查询车辆位置
 */
public class QueryCarPositionInput extends InputBeanBase {

    private String busNo;
    private String carColor;
    private ModulesCallback<QueryCarPositionCBBean> callback;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public ModulesCallback<QueryCarPositionCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryCarPositionCBBean> callback) {
        this.callback = callback;
    }
}
