/*
 * Holds a class id for listing that class's students, and the callback that receives a
 * ListStudentByClassIdCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ListStudentByClassIdCBBean;

public class ListStudentByClassIdInput extends InputBeanBase {
    /**
     * Stored as text and returned unchanged; a null id stays null.
     */
    private String classId;
    private ModulesCallback<ListStudentByClassIdCBBean> callback;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public ModulesCallback<ListStudentByClassIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ListStudentByClassIdCBBean> callback) {
        this.callback = callback;
    }
}
