/*
 * Carries one order's detail from a callback: the bean extends CallbackBeanBase and wraps a single
 * RmBean, rm. Most trip data in RmBean comes in two parallel sets, one prefixed returnHome and one
 * returnSchool, covering bus id, number and type, seat, price, driver name and phone and times,
 * with car colours under reHome and reSchool. Shared fields hold the order id, school, station
 * name, admin contact and two status ints. Setters store and getters return values unchanged, so
 * keeping the two sets consistent rests with whoever fills the bean.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * 查询单条订单详细信息(学生) 回调数据
 */
public class QuerySchoolOrderDetailByStudentCBBean extends CallbackBeanBase{

    /**
     * Null until setRm is called; getRm returns that same instance, so field changes are seen by
     * every holder of the bean.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Not Serializable, with only the implicit constructor: ints start at 0, doubles at 0.0,
     * Strings at null.
     */
    public static class RmBean {

        /**
         * Seats are ints, so an unset seat reads 0, the same as a set seat 0.
         */
        private int returnHomeSeat;
        private int useType;
        /**
         * orderStatus and status are separate ints set independently; nothing here relates one to
         * the other.
         */
        private int orderStatus;
        /**
         * Ids and phone numbers are Strings, so leading zeros and non-digits survive: an id of 007
         * stays 007, where an int would hold 7.
         */
        private String id;
        private String adminRealName;
        private String schoolName;
        /**
         * All times are Strings stored as given; comparing them as text gives time order only if
         * every value uses the same fixed-width format.
         */
        private String returnSchoolTime;
        private String createTime;
        private String returnHomeBusId;
        private String returnSchoolBusId;
        /**
         * Prices are doubles, so adding returnHomePrice 0.1 and returnSchoolPrice 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double returnHomePrice;
        /**
         * The colour fields use the reHome and reSchool prefixes, and their accessors follow that
         * spelling, so code that builds names from returnHome or returnSchool will not find
         * getReHomeCarColor or getReSchoolCarColor.
         */
        private String reHomeCarColor;
        private String reSchoolCarColor;
        private int returnSchoolSeat;
        private String returnHomeTime;
        private String returnHomeOnBusTime;
        private String adminUserPhone;
        /**
         * Singular here, while the admin detail bean has getOffStationNames; its accessors double
         * the prefix as getGetOffStationName and setGetOffStationName.
         */
        private String getOffStationName;
        private String returnSchoolBusNo;
        private String returnHomeBusType;
        private String returnSchoolBusType;
        private String returnHomeBusNo;
        private int status;
        private String returnHomeDriverName;
        private String returnSchoolDriverName;
        private String returnSchoolOnBusTime;
        private String returnHomeDriverPhone;
        private String returnSchoolDriverPhone;
        private double returnSchoolPrice;

        /**
         * Reads 0.0 when never set, which looks the same as a price set to 0.0.
         */
        public double getReturnSchoolPrice() {
            return returnSchoolPrice;
        }

        public void setReturnSchoolPrice(double returnSchoolPrice) {
            this.returnSchoolPrice = returnSchoolPrice;
        }

        public String getReturnHomeDriverPhone() {
            return returnHomeDriverPhone;
        }

        public void setReturnHomeDriverPhone(String returnHomeDriverPhone) {
            this.returnHomeDriverPhone = returnHomeDriverPhone;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getReturnHomeBusId() {
            return returnHomeBusId;
        }

        public void setReturnHomeBusId(String returnHomeBusId) {
            this.returnHomeBusId = returnHomeBusId;
        }

        public String getGetOffStationName() {
            return getOffStationName;
        }

        public void setGetOffStationName(String getOffStationName) {
            this.getOffStationName = getOffStationName;
        }

        public String getReturnSchoolBusId() {
            return returnSchoolBusId;
        }

        public void setReturnSchoolBusId(String returnSchoolBusId) {
            this.returnSchoolBusId = returnSchoolBusId;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public double getReturnHomePrice() {
            return returnHomePrice;
        }

        public void setReturnHomePrice(double returnHomePrice) {
            this.returnHomePrice = returnHomePrice;
        }

        public String getAdminUserPhone() {
            return adminUserPhone;
        }

        public void setAdminUserPhone(String adminUserPhone) {
            this.adminUserPhone = adminUserPhone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getReturnSchoolBusType() {
            return returnSchoolBusType;
        }

        public void setReturnSchoolBusType(String returnSchoolBusType) {
            this.returnSchoolBusType = returnSchoolBusType;
        }

        public String getReturnHomeBusType() {
            return returnHomeBusType;
        }

        public void setReturnHomeBusType(String returnHomeBusType) {
            this.returnHomeBusType = returnHomeBusType;
        }

        public int getReturnHomeSeat() {
            return returnHomeSeat;
        }

        public void setReturnHomeSeat(int returnHomeSeat) {
            this.returnHomeSeat = returnHomeSeat;
        }

        public String getReturnSchoolBusNo() {
            return returnSchoolBusNo;
        }

        public void setReturnSchoolBusNo(String returnSchoolBusNo) {
            this.returnSchoolBusNo = returnSchoolBusNo;
        }

        public String getReturnHomeTime() {
            return returnHomeTime;
        }

        public void setReturnHomeTime(String returnHomeTime) {
            this.returnHomeTime = returnHomeTime;
        }

        public String getReSchoolCarColor() {
            return reSchoolCarColor;
        }

        public void setReSchoolCarColor(String reSchoolCarColor) {
            this.reSchoolCarColor = reSchoolCarColor;
        }

        public String getReturnSchoolTime() {
            return returnSchoolTime;
        }

        public void setReturnSchoolTime(String returnSchoolTime) {
            this.returnSchoolTime = returnSchoolTime;
        }

        public String getReturnHomeDriverName() {
            return returnHomeDriverName;
        }

        public void setReturnHomeDriverName(String returnHomeDriverName) {
            this.returnHomeDriverName = returnHomeDriverName;
        }

        public String getReturnSchoolDriverName() {
            return returnSchoolDriverName;
        }

        public void setReturnSchoolDriverName(String returnSchoolDriverName) {
            this.returnSchoolDriverName = returnSchoolDriverName;
        }

        public String getReHomeCarColor() {
            return reHomeCarColor;
        }

        public void setReHomeCarColor(String reHomeCarColor) {
            this.reHomeCarColor = reHomeCarColor;
        }

        public String getReturnHomeOnBusTime() {
            return returnHomeOnBusTime;
        }

        public void setReturnHomeOnBusTime(String returnHomeOnBusTime) {
            this.returnHomeOnBusTime = returnHomeOnBusTime;
        }

        public String getReturnHomeBusNo() {
            return returnHomeBusNo;
        }

        public void setReturnHomeBusNo(String returnHomeBusNo) {
            this.returnHomeBusNo = returnHomeBusNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReturnSchoolSeat() {
            return returnSchoolSeat;
        }

        public void setReturnSchoolSeat(int returnSchoolSeat) {
            this.returnSchoolSeat = returnSchoolSeat;
        }

        public String getAdminRealName() {
            return adminRealName;
        }

        public void setAdminRealName(String adminRealName) {
            this.adminRealName = adminRealName;
        }

        public String getReturnSchoolOnBusTime() {
            return returnSchoolOnBusTime;
        }

        public void setReturnSchoolOnBusTime(String returnSchoolOnBusTime) {
            this.returnSchoolOnBusTime = returnSchoolOnBusTime;
        }

        public String getReturnSchoolDriverPhone() {
            return returnSchoolDriverPhone;
        }

        public void setReturnSchoolDriverPhone(String returnSchoolDriverPhone) {
            this.returnSchoolDriverPhone = returnSchoolDriverPhone;
        }

        /**
         * Returns the status field, not orderStatus; the two hold separate values.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
