/*
 * Carries only the callback for a SendingManagementNumCBBean answer, given to the constructor.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.SendingManagementNumCBBean;

public class SendingManagementNumInput extends InputBeanBase {
    private ModulesCallback<SendingManagementNumCBBean> callback;

    /**
     * The callback is fixed here, because the class has no setter for it.
     */
    public SendingManagementNumInput(ModulesCallback<SendingManagementNumCBBean> callback) {
        this.callback = callback;
    }

    public ModulesCallback<SendingManagementNumCBBean> getCallback() {
        return callback;
    }
}
