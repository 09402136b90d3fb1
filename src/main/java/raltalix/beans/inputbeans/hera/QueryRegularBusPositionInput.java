/*
 * Holds six String inputs (roadId, direction, adcode, needAll, busNo and onOrderNo) and a callback
 * typed to QueryRegularBusPositionCBBean. It carries the same roadId, direction, adcode and
 * onOrderNo as QueryRegularBusPredictInput and adds needAll and busNo.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;

public class QueryRegularBusPositionInput extends InputBeanBase {
    private String roadId;
    /**
     * Held as text; the bean does not restrict it to any set of values.
     */
    private String direction;
    private String adcode;
    /**
     * A String, not a boolean, so whatever text the caller sets is stored as is, and nothing here
     * interprets it.
     */
    private String needAll;
    private String busNo;
    private String onOrderNo;
    private ModulesCallback<QueryRegularBusPositionCBBean> callback;

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getNeedAll() {
        return needAll;
    }

    public void setNeedAll(String needAll) {
        this.needAll = needAll;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getOnOrderNo() {
        return onOrderNo;
    }

    public void setOnOrderNo(String onOrderNo) {
        this.onOrderNo = onOrderNo;
    }

    public ModulesCallback<QueryRegularBusPositionCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryRegularBusPositionCBBean> callback) {
        this.callback = callback;
    }
}
