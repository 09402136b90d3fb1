/*
 * Holds the detail response for one charter order: the base fields from CallbackBeanBase plus an
 * rm payload. RmBean carries the order's own fields, a PayMentBean with payment fields, and a list
 * of CarListBean entries holding per-car driver, organisation and evaluation fields. No method
 * computes, validates or copies anything; each getter returns the stored field as is.
 */
package raltalix.beans.callbackbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

/**
 * Extends CallbackBeanBase directly, not through CancelOrderCBBean as QueryEvaluateDriverCBBean
 * does.
 */
public class QueryUserOrderDetailsCBBean extends CallbackBeanBase {

    /**
     * This stays null until setRm is called. Every access to the order details goes through it, so
     * check it for null first.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Many of these field names also appear in ListUserCharterOrderListCBBean. This class,
     * however, carries no ORMLite annotations and is not Serializable, so it is not mapped to a
     * table.
     */
    public static class RmBean {

        private String site;
        /**
         * This is null when no payment data was set. getPayment returns this reference directly,
         * so edits made through it change this bean.
         */
        private PayMentBean payment;
        private String returnTime;
        /**
         * Every int and double field here starts at 0 and stays there when no value is set, so 0
         * is indistinguishable from a missing value.
         */
        private int rideType;
        private int rideCount;
        private String rideTypeName;
        private String startAdd;
        /**
         * refuseReason is a single String, separate from the untyped refuseContent list, and
         * nothing keeps the two in step.
         */
        private String refuseReason;
        private String endAdd;
        private int status;
        /**
         * returnTime and useTime are plain Strings here, and no date or time format is enforced.
         */
        private String useTime;
        /**
         * This is stored as a double, so setting 0.1 keeps the nearest binary value rather than
         * exactly 0.1. Round before display or equality comparison.
         */
        private double totalCost;
        private String statusStr;
        private String orderId;
        private String createUserId;
        /**
         * This payType is an int, while PayMentBean.payType is a String. They are separate fields,
         * and nothing keeps them consistent.
         */
        private int payType;
        /**
         * The element type is unspecified, so readers must check each element's type before
         * casting, and the list itself may be null.
         */
        private List<?> refuseContent;
        private String createUserPhone;
        /**
         * This list is stored and returned by reference without a copy. It is null when never set,
         * so iterate only after a null check.
         */
        private List<CarListBean> carList;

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

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public String getRideTypeName() {
            return rideTypeName;
        }

        public void setRideTypeName(String rideTypeName) {
            this.rideTypeName = rideTypeName;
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

        public List<?> getRefuseContent() {
            return refuseContent;
        }

        public void setRefuseContent(List<?> refuseContent) {
            this.refuseContent = refuseContent;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public PayMentBean getPayment() {
            return payment;
        }

        public void setPayment(PayMentBean payment) {
            this.payment = payment;
        }

        /**
         * A per-car record inside the order details. Being static, it can be built without an
         * RmBean instance.
         */
        public static class CarListBean {

            private int evaluateLevel;
            private String driverId;
            private String driverName;
            private String driverPhone;
            /**
             * The int fields in this class, seat, evaluateLevel and isEvaluate, read 0 when never
             * set.
             */
            private int seat;
            private String evaluateTime;
            private String evaluateMsg;
            private String busType;
            private String busNo;
            private String orgName;
            private String orderId;
            /**
             * orderCarId here and in QueryEvaluateDriverCBBean.RmBean share a name and the String
             * type, but nothing in the code ties their values together.
             */
            private String orderCarId;
            private String orgId;
            private String orgPhone;
            /**
             * This is an integer flag rather than a boolean, and the code assigns no meaning to
             * its values.
             */
            private int isEvaluate;

            public String getOrderCarId() {
                return orderCarId;
            }

            public void setOrderCarId(String orderCarId) {
                this.orderCarId = orderCarId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getOrgPhone() {
                return orgPhone;
            }

            public void setOrgPhone(String orgPhone) {
                this.orgPhone = orgPhone;
            }

            public int getSeat() {
                return seat;
            }

            public void setSeat(int seat) {
                this.seat = seat;
            }

            public int getEvaluateLevel() {
                return evaluateLevel;
            }

            public void setEvaluateLevel(int evaluateLevel) {
                this.evaluateLevel = evaluateLevel;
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

            public String getBusNo() {
                return busNo;
            }

            public void setBusNo(String busNo) {
                this.busNo = busNo;
            }

            public String getEvaluateMsg() {
                return evaluateMsg;
            }

            public void setEvaluateMsg(String evaluateMsg) {
                this.evaluateMsg = evaluateMsg;
            }

            public String getBusType() {
                return busType;
            }

            public void setBusType(String busType) {
                this.busType = busType;
            }

            public int getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate) {
                this.isEvaluate = isEvaluate;
            }
        }

        /**
         * All four payment fields are Strings, including payTime and payStatus, so no parsing or
         * type checking happens when they are set.
         */
        public static class PayMentBean {

            private String transactionId;
            private String payStatus;
            private String payTime;
            /**
             * This is a String, unlike the int payType on RmBean, and any conversion between the
             * two is left to callers.
             */
            private String payType;

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }
        }
    }
}
