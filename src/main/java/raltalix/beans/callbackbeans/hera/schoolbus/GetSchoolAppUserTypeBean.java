/*
 * Holds a list of SchoolAppUserTypeBean entries, each with one userType string, so the result can
 * carry several userType values.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class GetSchoolAppUserTypeBean extends CallbackBeanBase {
    /**
     * Null until set, and passed through both accessors by reference.
     */
    private List<SchoolAppUserTypeBean> data;

    public List<SchoolAppUserTypeBean> getData() {
        return data;
    }

    public void setData(List<SchoolAppUserTypeBean> data) {
        this.data = data;
    }

    public static class SchoolAppUserTypeBean implements Serializable {
        private String userType;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
