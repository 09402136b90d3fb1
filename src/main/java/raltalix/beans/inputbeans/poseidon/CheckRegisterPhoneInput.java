/*
 * Exposes a user name and a generic CallbackBeanBase callback through getters only; the class
 * declares no setter or constructor for either field.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class CheckRegisterPhoneInput extends InputBeanBase {
    private String userName;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getUserName() {
        return userName;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
