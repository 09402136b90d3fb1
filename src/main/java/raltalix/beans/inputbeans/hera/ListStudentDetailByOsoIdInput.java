/*
 * Holds the query for a detailed student list: the school order identifier, a useType value and
 * the callback that receives a ListStudentDetailByOsoIdCBBean. Only the implicit constructor
 * exists, so all three fields are filled through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

/**
 * Description:按学校订单ID查询学生列表的明细
 */

public class ListStudentDetailByOsoIdInput extends InputBeanBase {

    private String orderSchoolOriginalId;
    private String useType; //上下学类型
    private ModulesCallback<ListStudentDetailByOsoIdCBBean> callback;

    public String getOrderSchoolOriginalId() {
        return orderSchoolOriginalId;
    }

    public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
        this.orderSchoolOriginalId = orderSchoolOriginalId;
    }

    public String getUseType() {
        return useType;
    }

    /**
     * useType is kept as a String with no check on which values are allowed.
     */
    public void setUseType(String useType) {
        this.useType = useType;
    }

    public ModulesCallback<ListStudentDetailByOsoIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ListStudentDetailByOsoIdCBBean> callback) {
        this.callback = callback;
    }
}
