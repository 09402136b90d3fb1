/*
 * Holds one regular-bus order record joined with its evaluation, reached through the rm slot on
 * top of what CallbackBeanBase declares. RmBean combines order fields such as times, addresses,
 * driver, bus and cost with evaluation fields such as evaluteId, evaluteMsg and evaluteLevel. Its
 * getters and setters store and return values unchanged, with no checks between fields. Callers
 * fill an RmBean, attach it with setRm and read it back through getRm.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class GetOrderRegularBusAndEvaluateByIdCBBean extends CallbackBeanBase {

    /**
     * Null until setRm is called, so getRm can return null; the RmBean is kept by reference, not
     * copied.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Static nested, so it can be built directly with new
     * GetOrderRegularBusAndEvaluateByIdCBBean.RmBean() without an outer instance.
     */
    public static class RmBean {

        /**
         * createTime and useTime are plain Strings; no date format is parsed or enforced.
         */
        private String createTime;
        private int rideCount;
        private String useTime;
        private String driverName;
        private String busNo;
        private String id;
        private String driverPhone;
        /**
         * payTypeStr sits beside the int payType, and neither setter updates the other, so the two
         * can disagree unless callers set both.
         */
        private String payTypeStr;
        /**
         * totalCost is a double here, defaulting to 0.0, whereas the regular-bus cancel record
         * keeps totalCost as a String; moving values between them needs a conversion.
         */
        private double totalCost;
        /**
         * evaluteLevel is an int defaulting to 0, so an order with no evaluation reads the same as
         * one rated 0.
         */
        private int evaluteLevel;
        private String driverId;
        /**
         * driverLevel is a String while driverOrderCount is an int, so numeric use of driverLevel
         * needs parsing, which throws on null or non-numeric text.
         */
        private String driverLevel;
        /**
         * offAdd and onAdd are typed Object, so they accept any value including null, and readers
         * must check the runtime type before casting.
         */
        private Object offAdd;
        private String createUserPhone;
        private Object onAdd;
        private String endAdd;
        private String carId;
        private int payType;
        private String startAdd;
        private int driverOrderCount;
        /**
         * evaluteMsg and evaluteId stay null until set, which is the only sign here that an
         * evaluation was recorded.
         */
        private String evaluteMsg;
        private String evaluteId;

        public String getStartAdd() {
            return startAdd;
        }

        public void setStartAdd(String startAdd) {
            this.startAdd = startAdd;
        }

        public Object getOffAdd() {
            return offAdd;
        }

        public void setOffAdd(Object offAdd) {
            this.offAdd = offAdd;
        }

        public String getEvaluteMsg() {
            return evaluteMsg;
        }

        public void setEvaluteMsg(String evaluteMsg) {
            this.evaluteMsg = evaluteMsg;
        }

        public String getCreateUserPhone() {
            return createUserPhone;
        }

        public void setCreateUserPhone(String createUserPhone) {
            this.createUserPhone = createUserPhone;
        }

        public Object getOnAdd() {
            return onAdd;
        }

        public void setOnAdd(Object onAdd) {
            this.onAdd = onAdd;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public String getPayTypeStr() {
            return payTypeStr;
        }

        public void setPayTypeStr(String payTypeStr) {
            this.payTypeStr = payTypeStr;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvaluteId() {
            return evaluteId;
        }

        public void setEvaluteId(String evaluteId) {
            this.evaluteId = evaluteId;
        }

        public int getDriverOrderCount() {
            return driverOrderCount;
        }

        public void setDriverOrderCount(int driverOrderCount) {
            this.driverOrderCount = driverOrderCount;
        }

        public int getEvaluteLevel() {
            return evaluteLevel;
        }

        public void setEvaluteLevel(int evaluteLevel) {
            this.evaluteLevel = evaluteLevel;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public String getDriverLevel() {
            return driverLevel;
        }

        public void setDriverLevel(String driverLevel) {
            this.driverLevel = driverLevel;
        }
    }
}
