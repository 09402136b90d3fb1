/*
 * Request parameters for a lookup: a road id, a bus number, longitude, latitude and a direction,
 * all strings. It also carries a ModulesCallback typed to QueryBusByBusNoCBBean, which receives
 * the result. Every field is set one by one through setters, and no constructor requires any of
 * them, so an unset field stays null.
 */
package raltalix.beans.inputbeans.apollo;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;

public class QueryBusByBusNoInput extends InputBeanBase {
    private String roadId;
    private String busNo;
    /**
     * Coordinates are kept as strings, and no parsing or range check happens here.
     */
    private String longitude;
    private String latitude;
    private String direction;
    /**
     * The type parameter ties this request to QueryBusByBusNoCBBean responses. Its accessors are
     * spelled getCallBack and setCallBack, with a capital B.
     */
    private ModulesCallback<QueryBusByBusNoCBBean> callBack;

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public ModulesCallback<QueryBusByBusNoCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<QueryBusByBusNoCBBean> callBack) {
        this.callBack = callBack;
    }
}
