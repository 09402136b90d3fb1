/*
 * Identifies a student to delete together with a tripAdminId, and holds the callback that receives
 * a DeleteStudentCBBean. Only the implicit constructor exists, so both ids stay null until set.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.DeleteStudentCBBean;

/**
 * Description:删除学生(注销学生)
 */

public class DeleteStudentInput extends InputBeanBase {

    private String studentId;  //学生id
    private String tripAdminId;

    private ModulesCallback<DeleteStudentCBBean> callback;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTripAdminId() {
        return tripAdminId;
    }

    /**
     * tripAdminId is stored exactly as given; nothing in this class ties it to the student id.
     */
    public void setTripAdminId(String tripAdminId) {
        this.tripAdminId = tripAdminId;
    }

    public ModulesCallback<DeleteStudentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<DeleteStudentCBBean> callback) {
        this.callback = callback;
    }
}
