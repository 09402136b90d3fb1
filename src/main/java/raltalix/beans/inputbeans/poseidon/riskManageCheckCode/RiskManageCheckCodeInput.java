/*
 * Holds a validateCode string and a callback typed to RiskManageCheckCodeCBBean, imported from a
 * payUserRiskMange package rather than this bean's riskManageCheckCode package; accessors store
 * and return values unchanged.
 */
package raltalix.beans.inputbeans.poseidon.riskManageCheckCode;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.payUserRiskMange.RiskManageCheckCodeCBBean;

public class RiskManageCheckCodeInput extends InputBeanBase {
    /**
     * The code is plain text with no length or character check in this class.
     */
    private String validateCode;
    private ModulesCallback<RiskManageCheckCodeCBBean> callback;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public ModulesCallback<RiskManageCheckCodeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<RiskManageCheckCodeCBBean> callback) {
        this.callback = callback;
    }
}
