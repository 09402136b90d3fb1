/*
 * Request for changing a student's drop-off station within a school-bus order. The target is named
 * by both the original order id and the id of the school-trip relation record, and the new station
 * is given by its alias. It also carries a callback typed to EditOrderStudentStationCBBean.
 * Nothing is checked, and unset fields read back as null.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.EditOrderStudentStationCBBean;

public class EditOrderStudentStationInput extends InputBeanBase {
    /**
     * 校车订单id
     */
    private String orderSchoolOriginalId;

    /**
     * 上下学关系订单id
     */
    private String id;

    /**
     * 学生下车站点别名
     */
    private String getOffStationId;

    /**
     * Only held here; this bean never calls it.
     */
    private ModulesCallback<EditOrderStudentStationCBBean> callback;


    public String getOrderSchoolOriginalId() {
        return orderSchoolOriginalId;
    }

    public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
        this.orderSchoolOriginalId = orderSchoolOriginalId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The doubled "get" comes from the field name itself, so under JavaBeans naming this property
     * is called getOffStationId.
     */
    public String getGetOffStationId() {
        return getOffStationId;
    }

    public void setGetOffStationId(String getOffStationId) {
        this.getOffStationId = getOffStationId;
    }

    public ModulesCallback<EditOrderStudentStationCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<EditOrderStudentStationCBBean> callback) {
        this.callback = callback;
    }
}
