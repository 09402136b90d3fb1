/*
 * Holds one DataBean describing a student: real name, phone, a get-off station id and name,
 * address, a parent's name and phone, and sex as an int. Every field has both a getter and a
 * setter, so a caller can edit the result in place.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class FindStudentByIdentityCBBean extends CallbackBeanBase {
    /**
     * getData returns this object itself, so edits made through it change the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String realName;
        private String userPhone;
        /**
         * Stored apart from getOffStationName, so setting one never updates the other, and callers
         * must keep the two in step.
         */
        private String getOffStationId;
        private String getOffStationName;
        private String addr;
        private String parentRealName;
        private String parentUserPhone;
        /**
         * An int code with no range check, and an unset value reads 0.
         */
        private int sex;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getGetOffStationId() {
            return getOffStationId;
        }

        public void setGetOffStationId(String getOffStationId) {
            this.getOffStationId = getOffStationId;
        }

        public String getGetOffStationName() {
            return getOffStationName;
        }

        public void setGetOffStationName(String getOffStationName) {
            this.getOffStationName = getOffStationName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getParentRealName() {
            return parentRealName;
        }

        public void setParentRealName(String parentRealName) {
            this.parentRealName = parentRealName;
        }

        public String getParentUserPhone() {
            return parentUserPhone;
        }

        public void setParentUserPhone(String parentUserPhone) {
            this.parentUserPhone = parentUserPhone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
