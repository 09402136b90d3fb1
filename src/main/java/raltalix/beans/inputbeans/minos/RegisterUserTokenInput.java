/*
 * Holds only the typed callback that receives the parsed register-token result, adding no request
 * fields beyond what InputBeanBase carries.
 */
package raltalix.beans.inputbeans.minos;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.minos.RegisterUserTokenCBBean;

public class RegisterUserTokenInput extends InputBeanBase {
    /**
     * Its type argument fixes the bean class, RegisterUserTokenCBBean, that the result is
     * delivered as.
     */
    private ModulesCallback<RegisterUserTokenCBBean> callback;

    public ModulesCallback<RegisterUserTokenCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<RegisterUserTokenCBBean> callback) {
        this.callback = callback;
    }
}
