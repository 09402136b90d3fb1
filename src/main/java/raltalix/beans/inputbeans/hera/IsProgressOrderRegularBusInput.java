/*
 * Has no request fields of its own besides anything inherited from InputBeanBase; it carries only
 * the callback that receives an IsProgressOrderRegularBusCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.IsProgressOrderRegularBusCBBean;

public class IsProgressOrderRegularBusInput extends InputBeanBase {
    /**
     * Null until setCallback is called.
     */
    private ModulesCallback<IsProgressOrderRegularBusCBBean> callback;

    public ModulesCallback<IsProgressOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<IsProgressOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
