/*
 * Gathers the details of a free-ride user call. Its fields and accessors match
 * FreeRideOnlineCallInput one for one, and only the callback's result type differs: it is
 * FreeRideUserCallCBBean. Every value, numbers and coordinates included, is a String that starts
 * null and is stored exactly as set. Nothing is parsed or cross-checked, so readers of the bean
 * handle any conversion.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.FreeRideUserCallCBBean;

public class FreeRideUserCallInput extends InputBeanBase {
    /**
     * The creator's phone, kept separately from the userName field below.
     */
    private String createUserPhone;
    /**
     * The start and end addresses are free text, with their coordinates in the dedicated Lon/Lat
     * fields.
     */
    private String startAdd;
    private String endAdd;
    /**
     * Held as a String, so no time format is imposed here.
     */
    private String useTime;
    /**
     * Free text, independent of the type field further down.
     */
    private String orderType;
    /**
     * A count stored as text; "3" remains the String "3" and is not range-checked.
     */
    private String rideCount;
    /**
     * Each coordinate is its own String, so "39.90" passes through unparsed, and the longitude and
     * latitude of a point are set by separate calls.
     */
    private String startAddLon;
    private String startAddLat;
    private String endAddLon;
    private String endAddLat;
    private String userLon;
    private String userLat;
    /**
     * Set independently of busNo and carId; this class does not link them.
     */
    private String driverId;
    private String distance;
    private String busNo;
    private String carId;
    private String userName;
    /**
     * An opaque string, like roadId, with no fixed set of values here.
     */
    private String dir;
    private String roadId;
    /**
     * A further coordinate pair, distinct from the start, end and user pairs and not computed from
     * them.
     */
    private String latitude;
    private String longitude;
    /**
     * Separate from orderType; both are unchecked text.
     */
    private String type;
    /**
     * Spelled callBack, so the accessors are getCallBack and setCallBack.
     */
    private ModulesCallback<FreeRideUserCallCBBean> callBack;

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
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

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRideCount() {
        return rideCount;
    }

    public void setRideCount(String rideCount) {
        this.rideCount = rideCount;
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

    public String getUserLon() {
        return userLon;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDistance() {
        return distance;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ModulesCallback<FreeRideUserCallCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<FreeRideUserCallCBBean> callBack) {
        this.callBack = callBack;
    }
}
