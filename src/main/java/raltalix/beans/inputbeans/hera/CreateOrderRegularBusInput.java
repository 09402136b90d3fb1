/*
 * A request for creating an order. It holds 20 string fields and a callback typed to
 * CreateOrderRegularBusCBBean. The fields cover a bus number, the creator's phone, an adcode, a
 * road id and a direction. They also cover start and end addresses with coordinates, on and off
 * addresses with their own coordinates, a use time, a ride count and one on-order number. Every
 * field has a plain getter and setter with no defaults or checks, so unset fields stay null.
 * Because all values are strings, numbers and times are not parsed or validated anywhere in this
 * class.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CreateOrderRegularBusCBBean;

public class CreateOrderRegularBusInput extends InputBeanBase {
    private String busNo;
    private String createUserPhone;
    private String adcode;
    /**
     * startAdd and endAdd are text, and their coordinates are held separately in the four Lon and
     * Lat fields below. Nothing keeps the text and the coordinates in agreement.
     */
    private String startAdd;
    private String endAdd;
    /**
     * Each coordinate is a separate string, so a longitude can be set without its latitude.
     */
    private String startAddLon;
    private String startAddLat;
    private String endAddLon;
    private String endAddLat;
    /**
     * Stored as a string, and no date or time format is fixed here.
     */
    private String useTime;
    private String roadId;
    private String direction;
    /**
     * A count held as a string, so no numeric or range check applies; for example, "2" and "two"
     * both pass through unchanged.
     */
    private String rideCount;
    /**
     * onAdd and offAdd form a second pair of points, separate from startAdd and endAdd, and each
     * has its own coordinate fields below.
     */
    private String onAdd;
    private String offAdd;
    /**
     * This is the only field with an on prefix that has no off counterpart.
     */
    private String onOrderNo;
    private String onAddLon;
    private String onAddLat;
    private String offAddLon;
    private String offAddLat;
    /**
     * Null until setCallback is called, and the getter does not guard against that.
     */
    private ModulesCallback<CreateOrderRegularBusCBBean> callback;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
    }

    public String getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getEndAddLon() {
        return endAddLon;
    }

    public void setEndAddLon(String endAddLon) {
        this.endAddLon = endAddLon;
    }

    public String getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat) {
        this.endAddLat = endAddLat;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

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

    public String getRideCount() {
        return rideCount;
    }

    public void setRideCount(String rideCount) {
        this.rideCount = rideCount;
    }

    public String getOnAdd() {
        return onAdd;
    }

    public void setOnAdd(String onAdd) {
        this.onAdd = onAdd;
    }

    public String getOffAdd() {
        return offAdd;
    }

    public void setOffAdd(String offAdd) {
        this.offAdd = offAdd;
    }

    public String getOnOrderNo() {
        return onOrderNo;
    }

    public void setOnOrderNo(String onOrderNo) {
        this.onOrderNo = onOrderNo;
    }

    public String getOnAddLon() {
        return onAddLon;
    }

    public void setOnAddLon(String onAddLon) {
        this.onAddLon = onAddLon;
    }

    public String getOnAddLat() {
        return onAddLat;
    }

    public void setOnAddLat(String onAddLat) {
        this.onAddLat = onAddLat;
    }

    public String getOffAddLon() {
        return offAddLon;
    }

    public void setOffAddLon(String offAddLon) {
        this.offAddLon = offAddLon;
    }

    public String getOffAddLat() {
        return offAddLat;
    }

    public void setOffAddLat(String offAddLat) {
        this.offAddLat = offAddLat;
    }

    public ModulesCallback<CreateOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CreateOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
