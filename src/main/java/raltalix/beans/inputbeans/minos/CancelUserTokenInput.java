/*
 * Holds only the typed callback that receives the parsed cancel-token result, adding no request
 * fields beyond what InputBeanBase carries.
 */
package raltalix.beans.inputbeans.minos;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.minos.CancelUserTokenCBBean;

public class CancelUserTokenInput extends InputBeanBase {
    /**
     * Its type argument tells the receiver which bean class the reply is parsed into.
     */
    private ModulesCallback<CancelUserTokenCBBean> callback;

    public ModulesCallback<CancelUserTokenCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CancelUserTokenCBBean> callback) {
        this.callback = callback;
    }
}
