/*
 * Request for changing a student's drop-off station, keyed only by the student id. Unlike
 * EditOrderStudentStationInput, it carries no order id. It holds the station alias and a callback
 * typed to EditStudentStationCBBean, all stored exactly as given.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.EditStudentStationCBBean;

public class EditStudentStationInput extends InputBeanBase {

    /**
     * 学生id
     */
    private String id;

    /**
     * 学生下车站点别名
     */
    private String getOffStationId;

    /**
     * Stored for the processing code; nothing in this class invokes it.
     */
    private ModulesCallback<EditStudentStationCBBean> callback;

    public ModulesCallback<EditStudentStationCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<EditStudentStationCBBean> callback) {
        this.callback = callback;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Under JavaBeans naming the property is getOffStationId, because the field name already
     * begins with "get".
     */
    public String getGetOffStationId() {
        return getOffStationId;
    }

    public void setGetOffStationId(String getOffStationId) {
        this.getOffStationId = getOffStationId;
    }
}
