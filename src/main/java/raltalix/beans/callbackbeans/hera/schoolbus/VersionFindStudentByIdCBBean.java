/*
 * Holds one DataBean with a student's id, real name, identity, school name, class name and
 * address, all as strings.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class VersionFindStudentByIdCBBean extends CallbackBeanBase {
    /**
     * getData returns this same object, so setters called on it modify the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String realName;
        private String identity;
        private String schoolName;
        /**
         * Unlike its neighbours, className has only a getter, so callers cannot change it and it
         * is filled by reflection or deserialization. It is a plain string field, not a
         * java.lang.Class.
         */
        private String className;
        private String addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getClassName() {
            return className;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
