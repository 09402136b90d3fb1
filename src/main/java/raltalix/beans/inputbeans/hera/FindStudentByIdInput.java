/*
 * Holds the student id for a single-student lookup, and the callback that receives a
 * FindStudentByIdCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.FindStudentByIdCBBean;

public class FindStudentByIdInput extends InputBeanBase {
    /**
     * Stored as text and passed on unchanged; a null id stays null.
     */
    private String studentId;
    private ModulesCallback<FindStudentByIdCBBean> callback;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public ModulesCallback<FindStudentByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindStudentByIdCBBean> callback) {
        this.callback = callback;
    }
}
