/*
 * Holds the school order identifier whose students are listed and the callback that receives a
 * ListStudentByOsoIdCBBean. No constructor is declared, so both fields start null and are assigned
 * through the setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ListStudentByOsoIdCBBean;

/**
 * Description:按学校订单ID查询学生列表
 */

public class ListStudentByOsoIdInput extends InputBeanBase {

    private String orderSchoolOriginalId;
    private ModulesCallback<ListStudentByOsoIdCBBean> callback;

    public String getOrderSchoolOriginalId() {
        return orderSchoolOriginalId;
    }

    /**
     * The id is stored as given, without validation.
     */
    public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
        this.orderSchoolOriginalId = orderSchoolOriginalId;
    }

    public ModulesCallback<ListStudentByOsoIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ListStudentByOsoIdCBBean> callback) {
        this.callback = callback;
    }
}
