/*
 * Carries one RmBean payload on top of CallbackBeanBase. RmBean is a flat record of a student's
 * identity, school, class, get-off station, parent contact and match status, with 16 String fields
 * and 2 int fields. Every accessor only stores or returns its field, so unset Strings read null
 * and unset ints read 0. Callers must null-check getRm() before reading any of them.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class VerifyStudentIdCBBean extends CallbackBeanBase {

    /**
     * Null until setRm runs. getRm() returns the stored object itself, so changes made through it
     * alter this bean.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Static nested and built through the implicit no-argument constructor. It shares several
     * field names with UserInfoBean in the school-bus bean but is a separate class, and nothing
     * here converts between the two.
     */
    public static class RmBean {
        private String addr;
        private String className;
        /**
         * A plain String; no URL parsing or validation happens here.
         */
        private String qrUrl;
        private String parentId;
        private String classId;
        private String getOffStationId;
        private String getOffStationName;
        private String userId;
        /**
         * Stored and returned unmodified; this class applies no masking or format check.
         */
        private String idCard;
        private String realNamePinYin;
        private String realName;
        private String userPhone;
        private String parentRealName;
        private String parentUserPhone;
        private String schoolId;
        private String schoolName;
        private int sex;
        /**
         * An unchecked int with no codes defined here. A bean that never had it set reports 0, the
         * same as an explicit 0.
         */
        private int matchStatus;

        public String getParentUserPhone() {
            return parentUserPhone;
        }

        public void setParentUserPhone(String parentUserPhone) {
            this.parentUserPhone = parentUserPhone;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * The doubled Get comes from putting get in front of the property name getOffStationId.
         */
        public String getGetOffStationId() {
            return getOffStationId;
        }

        public void setGetOffStationId(String getOffStationId) {
            this.getOffStationId = getOffStationId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGetOffStationName() {
            return getOffStationName;
        }

        public void setGetOffStationName(String getOffStationName) {
            this.getOffStationName = getOffStationName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealNamePinYin() {
            return realNamePinYin;
        }

        public void setRealNamePinYin(String realNamePinYin) {
            this.realNamePinYin = realNamePinYin;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getParentRealName() {
            return parentRealName;
        }

        public void setParentRealName(String parentRealName) {
            this.parentRealName = parentRealName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
