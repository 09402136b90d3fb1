/*
 * Holds one order record as a nested RmBean, reached through getRm and setRm, on top of whatever
 * CallbackBeanBase supplies. RmBean is a plain mutable holder. Each field is private and is read
 * or written only through its own getter and setter, with no validation, conversion or cross-field
 * logic. Places appear as a text label plus separate latitude and longitude doubles for four
 * points: start, end, on and off. No call order is required, and each value keeps its Java default
 * until its setter runs.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class GetOrderRegularBusByIdCBBean extends CallbackBeanBase {

    /**
     * Null until setRm is called. getRm returns the same RmBean object that was stored, so a
     * change made through it is seen by every holder of that reference.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Declared static, so a record can be built with new GetOrderRegularBusByIdCBBean.RmBean()
     * without an enclosing bean instance.
     */
    public static class RmBean {

        /**
         * Reference fields like this one start as null, while the int and double fields start at 0
         * and 0.0. An unset number therefore cannot be told apart from a real zero.
         */
        private String createUserId;
        private String adcode;
        /**
         * Pairs with onAddLat and the text onAdd. The two halves of a coordinate are set
         * separately, so nothing keeps a pair consistent if only one half is updated.
         */
        private double onAddLon;
        private String refundReason;
        /**
         * status, payStatus and payType are raw ints with no range check or named constants here,
         * so any int value is kept as given.
         */
        private int status;
        private String busNo;
        /**
         * useTime and createTime are kept as Strings with no date parsing, so their format is
         * whatever the setter received, and any comparison or arithmetic on them is left to
         * callers.
         */
        private String useTime;
        private double onAddLat;
        private String startAdd;
        private String endAdd;
        /**
         * The start, end and off points follow the same pattern as the on point: a label String
         * plus a lat/lon pair of doubles, each with its own setter.
         */
        private double startAddLon;
        private int cityId;
        private String onAdd;
        private int onOrderNo;
        private String createTime;
        /**
         * Typed as Object, so it accepts a value of any class, or null. Readers of getPayTime must
         * check the runtime type and cast it themselves.
         */
        private Object payTime;
        private int payStatus;
        private int payType;
        /**
         * refundCost and totalCost are doubles, so binary rounding applies. For example, adding
         * 0.1 and 0.2 gives 0.30000000000000004, and exact money sums need rounding or BigDecimal
         * at the point of use.
         */
        private double refundCost;
        /**
         * rideCount and onOrderNo are ints, so values beyond 2147483647 cannot be held, and a
         * never-set count reads 0.
         */
        private int rideCount;
        private double totalCost;
        /**
         * id, roadId and the driver and user identifiers are free-form Strings. Nothing here
         * checks their format or that they are non-empty.
         */
        private String id;
        private String roadId;
        private String createUserPhone;
        private double startAddLat;
        private int direction;
        private String driverName;
        private String driverPhone;
        private String driverId;
        private double endAddLat;
        private double endAddLon;
        private String offAdd;
        private double offAddLat;
        private double offAddLon;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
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

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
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

        public double getStartAddLon() {
            return startAddLon;
        }

        public void setStartAddLon(double startAddLon) {
            this.startAddLon = startAddLon;
        }

        public Object getPayTime() {
            return payTime;
        }

        /**
         * Stores the argument unchanged, whatever its runtime type, including null.
         */
        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getEndAddLat() {
            return endAddLat;
        }

        public void setEndAddLat(double endAddLat) {
            this.endAddLat = endAddLat;
        }

        public String getStartAdd() {
            return startAdd;
        }

        public void setStartAdd(String startAdd) {
            this.startAdd = startAdd;
        }

        public String getOnAdd() {
            return onAdd;
        }

        public void setOnAdd(String onAdd) {
            this.onAdd = onAdd;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public double getOnAddLon() {
            return onAddLon;
        }

        public void setOnAddLon(double onAddLon) {
            this.onAddLon = onAddLon;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public double getOffAddLat() {
            return offAddLat;
        }

        public void setOffAddLat(double offAddLat) {
            this.offAddLat = offAddLat;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public double getEndAddLon() {
            return endAddLon;
        }

        public void setEndAddLon(double endAddLon) {
            this.endAddLon = endAddLon;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public double getOffAddLon() {
            return offAddLon;
        }

        public void setOffAddLon(double offAddLon) {
            this.offAddLon = offAddLon;
        }

        public double getRefundCost() {
            return refundCost;
        }

        public void setRefundCost(double refundCost) {
            this.refundCost = refundCost;
        }

        public String getCreateUserPhone() {
            return createUserPhone;
        }

        public void setCreateUserPhone(String createUserPhone) {
            this.createUserPhone = createUserPhone;
        }

        public double getOnAddLat() {
            return onAddLat;
        }

        public void setOnAddLat(double onAddLat) {
            this.onAddLat = onAddLat;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getOffAdd() {
            return offAdd;
        }

        public void setOffAdd(String offAdd) {
            this.offAdd = offAdd;
        }

        public double getStartAddLat() {
            return startAddLat;
        }

        public void setStartAddLat(double startAddLat) {
            this.startAddLat = startAddLat;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }
    }
}
