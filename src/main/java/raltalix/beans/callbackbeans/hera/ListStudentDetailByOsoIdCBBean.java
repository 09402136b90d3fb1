/*
 * Response shape listing students by order: rm holds the order status, rl lists buses with their
 * driver, seats, use type, per-trip prices and the students assigned to each, and notBindStudents
 * lists students tied to no bus. Students therefore arrive by two routes, nested under a bus in rl
 * or flat in notBindStudents, and the two classes differ: bound students have an id, trip times,
 * orderStatus and useType, while unbound ones have a single status. Both carry pingying with a
 * setter, so it can be filled in after the bean is built.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class ListStudentDetailByOsoIdCBBean extends CallbackBeanBase {
    private RmBean rm;
    /**
     * The outer lists have no setters; their items can still be edited through their own setters.
     */
    private List<RlBean> rl;
    private List<NotBindStudentsBean> notBindStudents;

    public RmBean getRm() {
        return rm;
    }

    public List<RlBean> getRl() {
        return rl;
    }

    public List<NotBindStudentsBean> getNotBindStudents() {
        return notBindStudents;
    }

    public static class RmBean implements Serializable {
        /**
         * int code with no named values here; unset reads as 0.
         */
        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * One bus per entry; its students list holds the students bound to that bus.
     */
    public static class RlBean implements Serializable {
        private String busNo;
        private String busType;
        private String carColor;
        private String driverName;
        private String driverPhone;
        /**
         * seat has only a getter, so it stays as received while other bus details can be
         * overwritten.
         */
        private int seat;
        /**
         * useType also appears on each student, and nothing here keeps the bus value and the
         * student values in step.
         */
        private int useType;
        /**
         * Prices are doubles per trip direction; adding them up for many students can pick up
         * binary rounding error, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double returnHomePerPrice;
        private double returnSchoolPerPrice;
        /**
         * No setter; changes go through the list returned by getStudents, which is the same
         * reference held here.
         */
        private List<StudentsBean> students;

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public String getBusType() {
            return busType;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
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

        public int getSeat() {
            return seat;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public double getReturnHomePerPrice() {
            return returnHomePerPrice;
        }

        public double getReturnSchoolPerPrice() {
            return returnSchoolPerPrice;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        /**
         * Bound student: id and orderStatus are per student and separate from the order status in
         * rm.
         */
        public static class StudentsBean implements Serializable {
            private String id;
            private String studentName;
            private String userPhone;
            private String addr;
            private String getOffStationName;
            /**
             * Both trip times are Strings with getters only, so their format is whatever was
             * received.
             */
            private String returnHomeOnBusTime;
            private String returnSchoolOnBusTime;
            private int orderStatus;
            private int useType;
            private String pingying;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * studentName has no setter, unlike phone, address and stop, so the name stays as
             * received.
             */
            public String getStudentName() {
                return studentName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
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

            public String getReturnHomeOnBusTime() {
                return returnHomeOnBusTime;
            }

            public String getReturnSchoolOnBusTime() {
                return returnSchoolOnBusTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public String getPingying() {
                return pingying;
            }

            public void setPingying(String pingying) {
                this.pingying = pingying;
            }
        }
    }

    /**
     * Unbound student: with no id, these entries cannot be matched to a StudentsBean by id, and a
     * single status takes the place of orderStatus and useType.
     */
    public static class NotBindStudentsBean implements Serializable {
        private String studentName;
        private String userPhone;
        private String addr;
        private String getOffStationName;
        /**
         * int status; unset reads as 0 and its codes are not named here.
         */
        private int status;
        private String pingying;

        public String getStudentName() {
            return studentName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPingying() {
            return pingying;
        }

        public void setPingying(String pingying) {
            this.pingying = pingying;
        }
    }
}
