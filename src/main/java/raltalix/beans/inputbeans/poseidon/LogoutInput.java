/*
 * Wraps only a callback typed to LogoutCBBean; its accessors are named
 * getModulesCallback/setModulesCallback rather than getCallback, so callers must use that exact
 * name.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.LogoutCBBean;

public class LogoutInput extends InputBeanBase {
    private ModulesCallback<LogoutCBBean> modulesCallback;

    public ModulesCallback<LogoutCBBean> getModulesCallback() {
        return modulesCallback;
    }

    public void setModulesCallback(ModulesCallback<LogoutCBBean> modulesCallback) {
        this.modulesCallback = modulesCallback;
    }
}
