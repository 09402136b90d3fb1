/*
 * Carries only a callback that receives an AcceptOrderTransferCountCBBean; the request has no
 * fields of its own beyond InputBeanBase.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.AcceptOrderTransferCountCBBean;

public class AcceptOrderTransferCountInput extends InputBeanBase {
    private ModulesCallback<AcceptOrderTransferCountCBBean> callback;

    /**
     * The callback is fixed here, with no setter to replace it later.
     */
    public AcceptOrderTransferCountInput(ModulesCallback<AcceptOrderTransferCountCBBean> callback) {
        this.callback = callback;
    }

    public ModulesCallback<AcceptOrderTransferCountCBBean> getCallback() {
        return callback;
    }
}
