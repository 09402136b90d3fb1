/*
 * Holds mobile, validateCode, newPwd and confirmPwd as Strings, plus a callback typed to
 * ResetPwdCBBean. It only carries these values and does not compare newPwd with confirmPwd or
 * check the code.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ResetPwdCBBean;

public class ResetPwdInput extends InputBeanBase {
    private String mobile;
    /**
     * Stored as text, so leading zeros in a value such as "0042" are preserved.
     */
    private String validateCode;
    private String newPwd;
    private String confirmPwd;
    /**
     * Typed to ResetPwdCBBean, so only a callback expecting that result bean can be stored.
     */
    private ModulesCallback<ResetPwdCBBean> callback;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public ModulesCallback<ResetPwdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ResetPwdCBBean> callback) {
        this.callback = callback;
    }
}
