/*
 * Carries only the callback for a GetOrderCarJobCountCBBean answer, given once to the constructor.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.GetOrderCarJobCountCBBean;

public class GetOrderCarJobCountInput extends InputBeanBase {
    private ModulesCallback<GetOrderCarJobCountCBBean> callback;

    /**
     * No setter follows, so the callback cannot be swapped after construction.
     */
    public GetOrderCarJobCountInput(ModulesCallback<GetOrderCarJobCountCBBean> callback) {
        this.callback = callback;
    }

    public ModulesCallback<GetOrderCarJobCountCBBean> getCallback() {
        return callback;
    }
}
