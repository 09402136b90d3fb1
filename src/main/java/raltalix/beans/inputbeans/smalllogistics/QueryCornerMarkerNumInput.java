/*
 * Carries only the callback for the query that checks whether a corner badge exists, adding no
 * request fields beyond InputBeanBase.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryCornerMarkerNumCBBean;

/**
 * @Descrition
 * 查询是否存在角标
 */
public class QueryCornerMarkerNumInput extends InputBeanBase {
    /**
     * Typed to QueryCornerMarkerNumCBBean, the class the result is delivered as.
     */
    private ModulesCallback<QueryCornerMarkerNumCBBean> callback;

    public ModulesCallback<QueryCornerMarkerNumCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryCornerMarkerNumCBBean> callback) {
        this.callback = callback;
    }
}
