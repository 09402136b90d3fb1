/*
 * Exposes a single generic CallbackBeanBase callback through a getter; the class declares no
 * setter or constructor for it.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class GetClientStartPageInput extends InputBeanBase {
    private ModulesCallback<CallbackBeanBase> callback;

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
