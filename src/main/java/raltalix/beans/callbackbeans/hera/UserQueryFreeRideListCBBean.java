/*
 * Maps one row of the regularbus_order table through ORMLite. @DatabaseTable names the table and
 * each of the 26 @DatabaseField annotations marks a column, so a DAO built for this class reads
 * and writes all of them. Column names default to the Java field names, which makes every
 * annotated field name part of the stored schema. The accessors only store and return values.
 * Unlike the other beans in this package, it does not extend CallbackBeanBase; it implements
 * Serializable directly.
 */
package raltalix.beans.callbackbeans.hera;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is written as a literal here and repeated in the tableName constant, so the two
 * must change together or getTableName() will name a different table than ORMLite uses. As with
 * any Serializable class without a serialVersionUID, a change to the field set changes the derived
 * serial version.
 */
@DatabaseTable(tableName = "regularbus_order")
public class UserQueryFreeRideListCBBean implements Serializable {
    /**
     * generatedId = true makes the database assign this row key on create. A new object holds 0
     * until it is inserted, and then ORMLite fills in the generated value. This key is separate
     * from orderId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Each column takes its field's name, so renaming this or any annotated field points ORMLite
     * at a column that tables created earlier do not have.
     */
    @DatabaseField
    private int status;
    /**
     * An ordinary column with no unique or index option, so nothing in this mapping stops two rows
     * from carrying the same orderId.
     */
    @DatabaseField
    private String orderId;
    @DatabaseField
    private String createUserId;
    @DatabaseField
    private String createUserPhone;
    @DatabaseField
    private String useUserPhone;
    @DatabaseField
    private int cityId;
    @DatabaseField
    private String startAdd;
    /**
     * Coordinates are stored as Strings, so any text is accepted. A caller that converts one gets
     * NumberFormatException from Double.parseDouble("abc").
     */
    @DatabaseField
    private String startAddLon;
    @DatabaseField
    private String endAdd;
    @DatabaseField
    private String startAddLat;
    @DatabaseField
    private String endAddLon;
    @DatabaseField
    private int roadId;
    @DatabaseField
    private int rideCount;
    @DatabaseField
    private String endAddLat;
    /**
     * dir, like level, is a plain int column with no codes defined here; new objects hold 0.
     */
    @DatabaseField
    private int dir;
    @DatabaseField
    private String carNo;
    @DatabaseField
    private String carId;
    @DatabaseField
    private String driverId;
    @DatabaseField
    private String driverName;
    @DatabaseField
    private String driverPhone;
    /**
     * A double column with no rounding; when unset it stores 0.0.
     */
    @DatabaseField
    private double carCost;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private String useTime;
    @DatabaseField
    private int level;
    @DatabaseField
    private String evaluteMsg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUseUserPhone() {
        return useUserPhone;
    }

    public void setUseUserPhone(String useUserPhone) {
        this.useUserPhone = useUserPhone;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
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

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public int getRideCount() {
        return rideCount;
    }

    public void setRideCount(int rideCount) {
        this.rideCount = rideCount;
    }

    public String getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat) {
        this.endAddLat = endAddLat;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public double getCarCost() {
        return carCost;
    }

    public void setCarCost(double carCost) {
        this.carCost = carCost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getEvaluteMsg() {
        return evaluteMsg;
    }

    public void setEvaluteMsg(String evaluteMsg) {
        this.evaluteMsg = evaluteMsg;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public static final String tableName = "regularbus_order";

    /**
     * Static, so the table name is available without an instance.
     */
    public static String getTableName() {
        return tableName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
