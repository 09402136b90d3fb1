/*
 * Carries one order's detail record: the bean extends CallbackBeanBase and wraps a single RmBean,
 * rm, holding the order id, status, times, return-home and return-school counts, station names and
 * a total price. Setters store values and getters return them unchanged, with no parsing or
 * checks.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * 查询单条订单详细信息(家长查看) 回调数据
 */
public class QuerySchoolOrderDetailByAdminCBBean extends CallbackBeanBase {

    /**
     * Null until setRm is called, so getRm must be checked before its fields are read.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Unlike the RlBean entries of the bus beans, this does not implement Serializable.
     */
    public static class RmBean {

        /**
         * Times are Strings kept as given; nothing parses them or checks their order.
         */
        private String commitTime;
        private String createTime;
        private String returnHomeTime;
        /**
         * A single String, not a list; because the field name starts with get, its accessors
         * become getGetOffStationNames and setGetOffStationNames.
         */
        private String getOffStationNames;
        private String id;
        /**
         * Stored beside the text in statusDescri; nothing keeps the two consistent.
         */
        private int orderStatus;
        private String returnSchoolTime;
        private String statusDescri;
        private int returnHomeCount;
        private int returnSchoolCount;
        /**
         * A double, so arithmetic follows binary floating point: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalPrice;

        public int getReturnHomeCount() {
            return returnHomeCount;
        }

        public void setReturnHomeCount(int returnHomeCount) {
            this.returnHomeCount = returnHomeCount;
        }

        public int getReturnSchoolCount() {
            return returnSchoolCount;
        }

        public void setReturnSchoolCount(int returnSchoolCount) {
            this.returnSchoolCount = returnSchoolCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getReturnHomeTime() {
            return returnHomeTime;
        }

        public void setReturnHomeTime(String returnHomeTime) {
            this.returnHomeTime = returnHomeTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGetOffStationNames() {
            return getOffStationNames;
        }

        public void setGetOffStationNames(String getOffStationNames) {
            this.getOffStationNames = getOffStationNames;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReturnSchoolTime() {
            return returnSchoolTime;
        }

        public void setReturnSchoolTime(String returnSchoolTime) {
            this.returnSchoolTime = returnSchoolTime;
        }

        public String getStatusDescri() {
            return statusDescri;
        }

        public void setStatusDescri(String statusDescri) {
            this.statusDescri = statusDescri;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
