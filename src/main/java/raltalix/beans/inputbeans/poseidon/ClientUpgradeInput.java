/*
 * Holds nothing but a callback typed to ClientUpgradeCBBean on an InputBeanBase subclass;
 * setCallback stores the reference and getCallback returns it unchanged, null included.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.ClientUpgradeCBBean;

public class ClientUpgradeInput extends InputBeanBase {
    private ModulesCallback<ClientUpgradeCBBean> callback;

    public ModulesCallback<ClientUpgradeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ClientUpgradeCBBean> callback) {
        this.callback = callback;
    }
}
