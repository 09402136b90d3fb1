/*
 * Holds a list of DataBean rows for students. Each row combines student details, a get-off
 * station, bus and seat data, driver contact and the order status as both an int code and a name.
 * Each row also carries a per-price double, a car colour, a school name and pingying. Some fields
 * have only getters and can be filled only by reflection or deserialization, while callers can
 * also set the others.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class FindOriginalOrderStudentsCBBean extends CallbackBeanBase {
    /**
     * Null until set, and getData and setData pass the same list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String studentName;
        private String studentPhone;
        private String addr;
        private String getOffStationName;
        private String busNo;
        private String busType;
        /**
         * An int that reads 0 when absent, which cannot be told apart from a seat numbered 0.
         */
        private int seat;
        private String driverName;
        private String driverPhone;
        /**
         * orderStatus holds the numeric code and orderStatusName a separate text. setOrderStatus
         * updates only the code, so after a caller changes it the two can disagree.
         */
        private int orderStatus;
        private String orderStatusName;
        /**
         * A double with no setter, and it reads 0.0 when absent.
         */
        private double returnPerPrice;
        private String carColor;
        private String schoolName;
        private String pingying;

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getGetOffStationName() {
            return getOffStationName;
        }

        public void setGetOffStationName(String getOffStationName) {
            this.getOffStationName = getOffStationName;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public String getBusType() {
            return busType;
        }

        public int getSeat() {
            return seat;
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

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public double getReturnPerPrice() {
            return returnPerPrice;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getPingying() {
            return pingying;
        }

        public void setPingying(String pingying) {
            this.pingying = pingying;
        }
    }
}
