/*
 * Carries only the callback that receives the device risk-control check result, with no request
 * fields of its own beyond InputBeanBase.
 */
package raltalix.beans.inputbeans.poseidon.riskManageCheckCode;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.payUserRiskMange.RiskManageCheckEquipmentCBBean;

/**
 * @Descrition 检查设备风控值
 */
public class RiskManageCheckEquipmentInput extends InputBeanBase {

    /**
     * Typed to RiskManageCheckEquipmentCBBean, the class the reply is delivered as.
     */
    private ModulesCallback<RiskManageCheckEquipmentCBBean> callback;

    public ModulesCallback<RiskManageCheckEquipmentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<RiskManageCheckEquipmentCBBean> callback) {
        this.callback = callback;
    }
}
