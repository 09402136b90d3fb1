/*
 * Carries one driver-evaluation record in rm and inherits through CancelOrderCBBean from
 * CallbackBeanBase. RmBean holds the record's values, and rm stays null until setRm is called.
 */
package raltalix.beans.callbackbeans.hera.charterbus;

public class QueryEvaluateDriverCBBean extends CancelOrderCBBean {

    /**
     * This is null until setRm runs, so callers must check it before reading nested values.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * It is a static nested class, so it can be instantiated on its own without a
     * QueryEvaluateDriverCBBean.
     */
    public static class RmBean {

        private String evaluateMsg;
        private int driverOrderSum;
        private String orderCarId;
        private String busNo;
        private String driverId;
        private String driverName;
        /**
         * There are two separate rating fields, evaluateLevel and driverEvaluateLevel. Each int
         * reads 0 when never set, so 0 cannot be told apart from an absent value.
         */
        private int evaluateLevel;
        private int driverEvaluateLevel;

        public int getEvaluateLevel() {
            return evaluateLevel;
        }

        public void setEvaluateLevel(int evaluateLevel) {
            this.evaluateLevel = evaluateLevel;
        }

        public String getOrderCarId() {
            return orderCarId;
        }

        public void setOrderCarId(String orderCarId) {
            this.orderCarId = orderCarId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public int getDriverOrderSum() {
            return driverOrderSum;
        }

        public void setDriverOrderSum(int driverOrderSum) {
            this.driverOrderSum = driverOrderSum;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getEvaluateMsg() {
            return evaluateMsg;
        }

        public void setEvaluateMsg(String evaluateMsg) {
            this.evaluateMsg = evaluateMsg;
        }

        public int getDriverEvaluateLevel() {
            return driverEvaluateLevel;
        }

        public void setDriverEvaluateLevel(int driverEvaluateLevel) {
            this.driverEvaluateLevel = driverEvaluateLevel;
        }
    }
}
