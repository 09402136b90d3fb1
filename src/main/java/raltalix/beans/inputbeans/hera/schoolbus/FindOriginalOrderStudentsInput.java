/*
 * Carries the parameters for listing the students tied to an original school-bus order: the order
 * id and a use type that picks the to-school or from-school leg. It also holds a callback typed to
 * FindOriginalOrderStudentsCBBean. The ride-time ordering named in the class doc is not done here,
 * since the bean only carries values.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;

/**
 * 校车-学生关系-根据原始订单id查询拼车单学生关系列表,按乘车时间正序
 */
public class FindOriginalOrderStudentsInput extends InputBeanBase {
    /**
     * 原始订单id
     */
    private String orderSchoolOriginalId;

    /**
     * 用车类型(1：上学2：放学)
     */
    private String useType;

    /**
     * Only stored; the bean makes no call on it.
     */
    private ModulesCallback<FindOriginalOrderStudentsCBBean> callback;

    public String getOrderSchoolOriginalId() {
        return orderSchoolOriginalId;
    }

    public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
        this.orderSchoolOriginalId = orderSchoolOriginalId;
    }

    /**
     * Returned as stored, with no check that it is "1" or "2".
     */
    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public ModulesCallback<FindOriginalOrderStudentsCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindOriginalOrderStudentsCBBean> callback) {
        this.callback = callback;
    }
}
