/*
 * Exposes phone, newPassword and code strings with a callback typed to ResetPwdCBBean through
 * getters only; the class declares no setter or constructor, and its fields match
 * FindPasswordWithPhoneInput exactly.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.ResetPwdCBBean;

public class ResetPwdInput extends InputBeanBase {
    private String phone;
    private String newPassword;
    private String code;
    private ModulesCallback<ResetPwdCBBean> callback;

    public String getPhone() {
        return phone;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getCode() {
        return code;
    }

    public ModulesCallback<ResetPwdCBBean> getCallback() {
        return callback;
    }
}
