/*
 * Carries a student id string and a callback typed to VersionFindStudentByIdCBBean on an
 * InputBeanBase subclass; both fields start as null and the setters keep each argument unchanged.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.VersionFindStudentByIdCBBean;

public class VersionFindStudentByIdInput extends InputBeanBase {
    private String studentId;
    private ModulesCallback<VersionFindStudentByIdCBBean> callback;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public ModulesCallback<VersionFindStudentByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<VersionFindStudentByIdCBBean> callback) {
        this.callback = callback;
    }
}
