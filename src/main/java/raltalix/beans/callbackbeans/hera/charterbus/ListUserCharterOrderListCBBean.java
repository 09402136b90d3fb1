/*
 * Maps one row of the user_charteredbus_orders table through ORMLite annotations, with orderId as
 * the primary key, so each order identifier has at most one stored row. The only logic is plain
 * getters and setters, while ORMLite reads and writes the annotated fields directly. Implementing
 * Serializable lets an instance also travel through Java serialization.
 */
package raltalix.beans.callbackbeans.hera.charterbus;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The annotation needs a compile-time constant, so the tableName field repeats the same text.
 * Change both together, or queries built from the constant will target a different table than the
 * one ORMLite creates.
 */
@DatabaseTable(tableName = "user_charteredbus_orders")
public class ListUserCharterOrderListCBBean implements Serializable{
    public static final String tableName = "user_charteredbus_orders";
    /**
     * No columnName is given on any field here, so ORMLite names each column after the Java field,
     * and renaming a field renames its column.
     */
    @DatabaseField
    private String createUserId;

    @DatabaseField
    private int rideType;

    @DatabaseField
    private String startAdd;

    @DatabaseField
    private String statusStr;

    /**
     * With id = true, ORMLite uses this value for lookups, updates and deletes by id. Set it
     * before saving and keep it unique, since a second object with the same orderId maps to the
     * same row.
     */
    @DatabaseField(id = true)
    private String orderId;

    @DatabaseField
    private String createUserPhone;

    @DatabaseField
    private String useTime;

    @DatabaseField
    private String endAdd;

    @DatabaseField
    private String returnTime;

    @DatabaseField
    private int status;

    @DatabaseField
    private String rideTypeName;

    @DatabaseField
    private int payType;

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getRideType() {
        return rideType;
    }

    public void setRideType(int rideType) {
        this.rideType = rideType;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getRideTypeName() {
        return rideTypeName;
    }

    public void setRideTypeName(String rideTypeName) {
        this.rideTypeName = rideTypeName;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
