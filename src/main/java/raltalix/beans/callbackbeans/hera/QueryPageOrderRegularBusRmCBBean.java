/*
 * Defines one persisted regular-bus order row for the ORMLite library and can also be handled by
 * Java serialization. The class-level annotation names the table, and each annotated field becomes
 * a column, with id as the primary key. Rows are read into and written from instances through the
 * plain getters and setters, which store values without checks. Renaming or retyping a field
 * changes the column it maps to, so existing stored tables would no longer line up with the class.
 */
package raltalix.beans.callbackbeans.hera;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite maps the class to the table named by the constant below; the annotation can only use it
 * because it is a compile-time constant string.
 */
@DatabaseTable(tableName = QueryPageOrderRegularBusRmCBBean.tableName)
public class QueryPageOrderRegularBusRmCBBean implements Serializable {
    /**
     * Public so other code can name the same table in queries without repeating the string
     * literal.
     */
    public static final String tableName = "regularbus_order_list";
    /**
     * id = true makes this String the primary key: two instances with the same id refer to the
     * same row, and an instance saved with a null id has no key to identify it.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String busNo;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private int cityId;
    @DatabaseField
    private int rideCount;
    /**
     * payType, direction, payStatus and status are int columns; a never-set value is stored as 0,
     * which cannot be told apart from an explicit 0.
     */
    @DatabaseField
    private int payType;
    @DatabaseField
    private int direction;
    @DatabaseField
    private int payStatus;
    @DatabaseField
    private int status;
    @DatabaseField
    private String endAdd;
    @DatabaseField
    private String useTime;
    /**
     * Coordinates are stored as double columns here, so no parsing is needed, but an unset
     * coordinate is stored as 0.0 rather than null.
     */
    @DatabaseField
    private double endAddLon;
    @DatabaseField
    private double endAddLat;
    /**
     * roadId is a String column in this class, while the free-ride order detail record keeps
     * roadId as int.
     */
    @DatabaseField
    private String roadId;
    @DatabaseField
    private double startAddLon;
    @DatabaseField
    private double offAddLon;
    @DatabaseField
    private double offAddLat;
    @DatabaseField
    private String startAdd;
    @DatabaseField
    private double startAddLat;
    @DatabaseField
    private String createUserId;
    @DatabaseField
    private String createUserPhone;
    @DatabaseField
    private String adcode;
    /**
     * onOrderNo is an int column here, whereas the bus position record keeps its onOrderNo as
     * String, so copying between them requires conversion.
     */
    @DatabaseField
    private int onOrderNo;
    @DatabaseField
    private String onAdd;
    @DatabaseField
    private double onAddLon;
    @DatabaseField
    private double onAddLat;
    /**
     * refundCost and totalCost are separate double columns; nothing here derives one from the
     * other, and refundCost defaults to 0.0.
     */
    @DatabaseField
    private double refundCost;
    @DatabaseField
    private String refundReason;
    @DatabaseField
    private String offAdd;
    @DatabaseField
    private double totalCost;
    /**
     * payTime is a plain String column, so its format is whatever the caller stores; no date
     * parsing happens in this class.
     */
    @DatabaseField
    private String payTime;
    @DatabaseField
    private String driverId;
    @DatabaseField
    private String driverName;
    @DatabaseField
    private String driverPhone;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public double getOnAddLon() {
        return onAddLon;
    }

    public void setOnAddLon(double onAddLon) {
        this.onAddLon = onAddLon;
    }

    public double getOffAddLon() {
        return offAddLon;
    }

    public void setOffAddLon(double offAddLon) {
        this.offAddLon = offAddLon;
    }

    public String getOffAdd() {
        return offAdd;
    }

    public void setOffAdd(String offAdd) {
        this.offAdd = offAdd;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public double getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(double startAddLon) {
        this.startAddLon = startAddLon;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getOnAdd() {
        return onAdd;
    }

    public void setOnAdd(String onAdd) {
        this.onAdd = onAdd;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getOnAddLat() {
        return onAddLat;
    }

    public void setOnAddLat(double onAddLat) {
        this.onAddLat = onAddLat;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getRefundCost() {
        return refundCost;
    }

    public void setRefundCost(double refundCost) {
        this.refundCost = refundCost;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getOnOrderNo() {
        return onOrderNo;
    }

    public void setOnOrderNo(int onOrderNo) {
        this.onOrderNo = onOrderNo;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public double getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(double startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public double getEndAddLon() {
        return endAddLon;
    }

    public void setEndAddLon(double endAddLon) {
        this.endAddLon = endAddLon;
    }

    public double getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(double endAddLat) {
        this.endAddLat = endAddLat;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRideCount() {
        return rideCount;
    }

    public void setRideCount(int rideCount) {
        this.rideCount = rideCount;
    }

    public double getOffAddLat() {
        return offAddLat;
    }

    public void setOffAddLat(double offAddLat) {
        this.offAddLat = offAddLat;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
