/*
 * Carries the school order identifier to cancel and the callback that receives a
 * CancelSchoolOrderCBBean. With only the implicit constructor, both fields are null until their
 * setters are called.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CancelSchoolOrderCBBean;

/**
 * Description:取消学校订单
 */

public class CancelSchoolOrderInput extends InputBeanBase{

    private String orderSchoolOriginalId;

    private ModulesCallback<CancelSchoolOrderCBBean> callback;

    public String getOrderSchoolOriginalId() {
        return orderSchoolOriginalId;
    }

    /**
     * The id is stored as given, with no trimming or emptiness check.
     */
    public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
        this.orderSchoolOriginalId = orderSchoolOriginalId;
    }

    public ModulesCallback<CancelSchoolOrderCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CancelSchoolOrderCBBean> callback) {
        this.callback = callback;
    }
}
