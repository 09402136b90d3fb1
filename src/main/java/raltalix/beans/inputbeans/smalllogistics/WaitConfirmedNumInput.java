/*
 * Carries only the callback for the count of items awaiting confirmation, adding no request fields
 * beyond InputBeanBase.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.WaitConfirmedNumCBBean;

/**
 * @Descrition
 * 待确认数量
 */
public class WaitConfirmedNumInput extends InputBeanBase {
    /**
     * Typed to WaitConfirmedNumCBBean, the class the count reply is delivered as.
     */
    private ModulesCallback<WaitConfirmedNumCBBean> callback;

    public ModulesCallback<WaitConfirmedNumCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<WaitConfirmedNumCBBean> callback) {
        this.callback = callback;
    }
}
