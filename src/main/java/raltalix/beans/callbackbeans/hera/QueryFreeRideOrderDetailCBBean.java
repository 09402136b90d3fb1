/*
 * Holds the detail of a single free-ride order as plain data, split into an outer holder and one
 * nested record of order fields. The outer class keeps only one reference to that record. The
 * nested record stores each value exactly as its setter was given it and returns it unchanged from
 * its getter. No method reads, checks or combines any other field, so each field stays consistent
 * only as far as the caller sets it. Fields never set keep Java defaults: null for references, 0
 * for int and 0.0 for double.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryFreeRideOrderDetailCBBean extends CallbackBeanBase {
    /**
     * The outer class's only field of its own; it stays null until setRm is called, so code
     * reading getRm() must handle null before touching any order field.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Declared static, so a record can be created and filled without an outer instance, for
     * example new QueryFreeRideOrderDetailCBBean.RmBean(), and then passed to setRm.
     */
    public static class RmBean {
        private String orderId;
        private String useTime;
        /**
         * Primitive counters such as rideCount, roadId, cityId, dir and status default to 0, so a
         * record that was never filled reads the same as one explicitly set to 0.
         */
        private int rideCount;
        private String rideType;
        /**
         * distance and the cost fields are doubles defaulting to 0.0; no unit or rounding is
         * applied by this class.
         */
        private double distance;
        /**
         * Typed Object, like agreeTime, ptTime, brand, refundCost, evaluteMsg, returnTime,
         * applyRefundTime, tmTime and operateUserName, so any value can be stored; callers must
         * check the runtime type before casting, as a wrong cast throws ClassCastException.
         */
        private Object payTime;
        private Object operateUserName;
        private String operateTime;
        private Object agreeTime;
        private String createUserPhone;
        /**
         * Coordinates here are kept as String, unlike the double coordinates of the regular-bus
         * order class, so numeric use needs parsing: Double.parseDouble("113.5") gives 113.5,
         * while a null value throws NullPointerException and non-numeric text throws
         * NumberFormatException.
         */
        private String startAddLon;
        private int roadId;
        private int cityId;
        private int dir;
        private String content;
        /**
         * Stored as String while operateUserName is Object, so the two user-name style fields
         * cannot be handled the same way without a type check.
         */
        private String checkRefundUser;
        /**
         * Kept apart from rideCount; setting one never changes the other.
         */
        private int allOrderCount;
        private String endAdd;
        /**
         * payType is a String here, whereas the regular-bus order class stores its payType as int,
         * so values cannot be compared across the two classes without conversion.
         */
        private String payType;
        private String carNo;
        private Object ptTime;
        private Object brand;
        private Object refundCost;
        private String useUserPhone;
        private String startAdd;
        /**
         * level is a String and levels is a separate double; setLevel leaves levels untouched and
         * setLevels leaves level untouched.
         */
        private String level;
        private String startAddLat;
        /**
         * thankCost, carCost and totalCost are independent: setting carCost to 20.0 and thankCost
         * to 5.0 leaves totalCost at whatever was last stored (0.0 if never set), because nothing
         * here adds them up.
         */
        private double thankCost;
        private String refundReason;
        private Object evaluteMsg;
        private String endAddLon;
        private Object returnTime;
        private Object applyRefundTime;
        private String carId;
        private String endAddLat;
        private String site;
        private String driverId;
        private double carCost;
        private String createTime;
        private String driverName;
        private String driverPhone;
        private double totalCost;
        private String refuseReason;
        /**
         * No range check or named constants exist for status; any int is accepted and returned as
         * given.
         */
        private int status;
        private Object tmTime;
        private double levels;

        /**
         * This getter and its setter appear before the orderType field they use; Java allows a
         * method to refer to a field declared later in the class.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        /**
         * Declared after some accessors, but field position has no effect on behaviour; orderType
         * and createUserId start as null like every other String field.
         */
        private String orderType;
        private String createUserId;

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getRideType() {
            return rideType;
        }

        public void setRideType(String rideType) {
            this.rideType = rideType;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getOperateUserName() {
            return operateUserName;
        }

        public void setOperateUserName(Object operateUserName) {
            this.operateUserName = operateUserName;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public Object getAgreeTime() {
            return agreeTime;
        }

        public void setAgreeTime(Object agreeTime) {
            this.agreeTime = agreeTime;
        }

        public String getCreateUserPhone() {
            return createUserPhone;
        }

        public void setCreateUserPhone(String createUserPhone) {
            this.createUserPhone = createUserPhone;
        }

        public String getStartAddLon() {
            return startAddLon;
        }

        public void setStartAddLon(String startAddLon) {
            this.startAddLon = startAddLon;
        }

        public int getRoadId() {
            return roadId;
        }

        public void setRoadId(int roadId) {
            this.roadId = roadId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDir() {
            return dir;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCheckRefundUser() {
            return checkRefundUser;
        }

        public void setCheckRefundUser(String checkRefundUser) {
            this.checkRefundUser = checkRefundUser;
        }

        public int getAllOrderCount() {
            return allOrderCount;
        }

        public void setAllOrderCount(int allOrderCount) {
            this.allOrderCount = allOrderCount;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public Object getPtTime() {
            return ptTime;
        }

        public void setPtTime(Object ptTime) {
            this.ptTime = ptTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getRefundCost() {
            return refundCost;
        }

        public void setRefundCost(Object refundCost) {
            this.refundCost = refundCost;
        }

        public String getUseUserPhone() {
            return useUserPhone;
        }

        public void setUseUserPhone(String useUserPhone) {
            this.useUserPhone = useUserPhone;
        }

        public String getStartAdd() {
            return startAdd;
        }

        public void setStartAdd(String startAdd) {
            this.startAdd = startAdd;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getStartAddLat() {
            return startAddLat;
        }

        public void setStartAddLat(String startAddLat) {
            this.startAddLat = startAddLat;
        }

        public double getThankCost() {
            return thankCost;
        }

        public void setThankCost(double thankCost) {
            this.thankCost = thankCost;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public Object getEvaluteMsg() {
            return evaluteMsg;
        }

        public void setEvaluteMsg(Object evaluteMsg) {
            this.evaluteMsg = evaluteMsg;
        }

        public String getEndAddLon() {
            return endAddLon;
        }

        public void setEndAddLon(String endAddLon) {
            this.endAddLon = endAddLon;
        }

        public Object getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(Object returnTime) {
            this.returnTime = returnTime;
        }

        public Object getApplyRefundTime() {
            return applyRefundTime;
        }

        public void setApplyRefundTime(Object applyRefundTime) {
            this.applyRefundTime = applyRefundTime;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getEndAddLat() {
            return endAddLat;
        }

        public void setEndAddLat(String endAddLat) {
            this.endAddLat = endAddLat;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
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

        public int getRideCount() {
            return rideCount;
        }

        public void setRideCount(int rideCount) {
            this.rideCount = rideCount;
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

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getTmTime() {
            return tmTime;
        }

        public void setTmTime(Object tmTime) {
            this.tmTime = tmTime;
        }

        public double getLevels() {
            return levels;
        }

        public void setLevels(double levels) {
            this.levels = levels;
        }
    }
}
