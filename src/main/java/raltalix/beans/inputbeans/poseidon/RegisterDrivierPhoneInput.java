/*
 * Exposes phone, pwd, pwdSure and code strings plus a generic CallbackBeanBase callback through
 * getters only, with no setter or constructor declared.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class RegisterDrivierPhoneInput extends InputBeanBase {
    private String phone;
    private String pwd;
    /**
     * pwdSure is a separate field from pwd; nothing in this class compares them or requires them
     * to match.
     */
    private String pwdSure;
    private String code;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getPwdSure() {
        return pwdSure;
    }

    public String getCode() {
        return code;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
