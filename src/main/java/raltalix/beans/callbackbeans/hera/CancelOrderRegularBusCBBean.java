/*
 * Holds one regular-bus order record, reached through the rm slot, on top of whatever
 * CallbackBeanBase declares. RmBean is a plain holder of 45 private fields, each with a getter
 * that returns it and a setter that overwrites it, with no checks, conversions or links between
 * fields. Nothing here fills or reads the record. Callers build an RmBean, set its fields in any
 * order, attach it with setRm and read it back through getRm. Because no field is derived from
 * another, every value a reader needs must be set explicitly.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * The record lives only in rm, which stays null until setRm is called, so getRm can return null
 * and callers must check before reading any field.
 */
public class CancelOrderRegularBusCBBean extends CallbackBeanBase {

    /**
     * Keeps the exact reference passed to setRm without copying it, so later changes made to that
     * RmBean show through getRm.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }
    /**
     * Static nested, so an RmBean can be created on its own with new
     * CancelOrderRegularBusCBBean.RmBean() and does not need an enclosing instance.
     */
    public static class RmBean {

        /**
         * Unset String fields stay null, while int and double fields default to 0 and 0.0, so a
         * value that was never set reads the same as a real zero.
         */
        private String createUserId;
        private int transferStatus;
        /**
         * Positions are kept as separate longitude and latitude doubles for the start, end, on and
         * off points; both halves of a pair must be set, since a missing half silently reads 0.0.
         */
        private double onAddLon;
        private double offAddLon;
        /**
         * offAdd, onAdd and refundTime are typed Object, so they accept any value including null,
         * and a reader must check the runtime type before casting.
         */
        private Object offAdd;
        /**
         * payTime, useTime, createTime and updateTime are plain Strings, so no date format is
         * parsed or enforced here and any text, or null, is stored as given.
         */
        private String payTime;
        private String createUserPhone;
        private String roadId;
        private double startAddLon;
        /**
         * transferStatus, refundStatus, payStatus, status and isVirtual are bare ints; their
         * setters accept any value, negative ones included, without a range check.
         */
        private int refundStatus;
        private int cityId;
        private Object onAdd;
        private String orgId;
        private String endAdd;
        private int payType;
        private double onAddLat;
        private String useTime;
        private String id;
        /**
         * refundCost is an int while totalCost is held as a String, so comparing or subtracting
         * the two first needs totalCost parsed, which throws on null or non-numeric text.
         */
        private int refundCost;
        private int direction;
        /**
         * onOrderNo, rideCount, direction and cityId are ints stored unchanged, so zero or
         * negative values pass through.
         */
        private int onOrderNo;
        private String startAdd;
        private String orgName;
        private String adcode;
        private double startAddLat;
        private Object refundTime;
        private String refundReason;
        private String updateTime;
        private double endAddLon;
        private String transactionId;
        private String carId;
        private double endAddLat;
        private String driverId;
        private String createTime;
        private int rideCount;
        private double offAddLat;
        private String driverName;
        private String driverPhone;
        private String busNo;
        private int isVirtual;
        private int payStatus;
        private String totalCost;
        private String refundId;
        private String refundUserId;
        private int status;

        /**
         * Each accessor pair below only reads or replaces one field; setters return void, so calls
         * cannot be chained and nothing else changes when a field is set.
         */
        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public int getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(int transferStatus) {
            this.transferStatus = transferStatus;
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

        public Object getOffAdd() {
            return offAdd;
        }

        public void setOffAdd(Object offAdd) {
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

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public Object getOnAdd() {
            return onAdd;
        }

        public void setOnAdd(Object onAdd) {
            this.onAdd = onAdd;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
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

        public int getRefundCost() {
            return refundCost;
        }

        public void setRefundCost(int refundCost) {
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getEndAddLon() {
            return endAddLon;
        }

        public void setEndAddLon(double endAddLon) {
            this.endAddLon = endAddLon;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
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

        public int getIsVirtual() {
            return isVirtual;
        }

        public void setIsVirtual(int isVirtual) {
            this.isVirtual = isVirtual;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public String getRefundUserId() {
            return refundUserId;
        }

        public void setRefundUserId(String refundUserId) {
            this.refundUserId = refundUserId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
