/*
 * Wraps only a callback typed to IsLoginCBBean; the setter stores the reference as given and the
 * getter returns it, with no other state on this InputBeanBase subclass.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.IsLoginCBBean;

public class IsLoginInput extends InputBeanBase {
    private ModulesCallback<IsLoginCBBean> callback;

    public ModulesCallback<IsLoginCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<IsLoginCBBean> callback) {
        this.callback = callback;
    }
}
