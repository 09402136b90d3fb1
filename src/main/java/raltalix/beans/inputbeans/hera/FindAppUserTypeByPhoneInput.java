/*
 * Holds a phone number used to look up an app user's type, and a callback parameterised with the
 * base CallbackBeanBase.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class FindAppUserTypeByPhoneInput extends InputBeanBase {
    private String userPhone;
    /**
     * Typed to CallbackBeanBase itself, with getCallback and setCallback as its accessors.
     */
    private ModulesCallback<CallbackBeanBase> callback;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CallbackBeanBase> callback) {
        this.callback = callback;
    }
}
