/*
 * Exposes a pwd and a newPwd string with a generic CallbackBeanBase callback through getters only;
 * nothing here checks that the two values differ or meet any rule.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UpdatePwdInput extends InputBeanBase {
    private String pwd;
    private String newPwd;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getPwd() {
        return pwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
