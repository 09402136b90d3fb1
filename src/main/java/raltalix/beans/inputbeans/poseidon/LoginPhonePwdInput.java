/*
 * Holds phone, pwd and a callback typed to LoginCBBean, all fixed at construction: the single
 * constructor assigns the three fields and only getters follow, so this class offers no way to
 * change them afterward.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.LoginCBBean;

public class LoginPhonePwdInput extends InputBeanBase {
    private String phone;
    private String pwd;
    private ModulesCallback<LoginCBBean> callback;

    public LoginPhonePwdInput(String phone, String pwd, ModulesCallback<LoginCBBean> callback) {
        this.phone = phone;
        this.pwd = pwd;
        this.callback = callback;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public ModulesCallback<LoginCBBean> getCallback() {
        return callback;
    }
}
