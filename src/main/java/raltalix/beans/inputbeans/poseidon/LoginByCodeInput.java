/*
 * Exposes a user name, a code string and a callback typed to LoginByCodeCBBean through getters
 * only; the class declares no setter or constructor for these fields.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.LoginByCodeCBBean;

public class LoginByCodeInput extends InputBeanBase {
    private String userName;
    private String code;
    private ModulesCallback<LoginByCodeCBBean> callback;

    public String getUserName() {
        return userName;
    }

    public String getCode() {
        return code;
    }

    public ModulesCallback<LoginByCodeCBBean> getCallback() {
        return callback;
    }
}
