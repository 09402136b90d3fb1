/*
 * Response type whose only addition to CallbackBeanBase is the nested RlBean, a Serializable
 * free-ride record. The outer class holds no field of that type, so RlBean instances are made and
 * held by other code. Every value is a String except status, an int. distance, money and isVacancy
 * have getters only, while the other fields can also be set.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class CreateFreeRideOrderCBBean extends CallbackBeanBase {

    public static class RlBean implements Serializable {
        private String carNo;
        private String startAdd;
        private String endAdd;
        private String stationName;
        /**
         * distance and money are Strings, so arithmetic needs parsing first, and a blank or
         * non-numeric value fails at that parse, not here.
         */
        private String distance;
        private String money;
        private String time;
        private String startTime;
        /**
         * String flag whose allowed values are not defined in this class.
         */
        private String isVacancy;
        /**
         * An int, so an unset status reads as 0.
         */
        private int status;
        private String userPhone;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getStartAdd() {
            return startAdd;
        }

        public void setStartAdd(String startAdd) {
            this.startAdd = startAdd;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getDistance() {
            return distance;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getIsVacancy() {
            return isVacancy;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
