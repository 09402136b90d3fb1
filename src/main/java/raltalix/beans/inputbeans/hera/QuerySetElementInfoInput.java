/*
 * Holds a userBalanceLogId and a callback typed to QuerySetElementInfoCBBean, both given to the
 * constructor.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QuerySetElementInfoCBBean;

public class QuerySetElementInfoInput extends InputBeanBase {
    /**
     * Assigned only in the constructor, since it has no setter, so it stays fixed for the life of
     * the instance while the callback can still be replaced.
     */
    private String userBalanceLogId;
    private ModulesCallback<QuerySetElementInfoCBBean> callback;

    public QuerySetElementInfoInput(String userBalanceLogId, ModulesCallback<QuerySetElementInfoCBBean> callback) {
        this.userBalanceLogId = userBalanceLogId;
        this.callback = callback;
    }

    public String getUserBalanceLogId() {
        return userBalanceLogId;
    }

    public ModulesCallback<QuerySetElementInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QuerySetElementInfoCBBean> callback) {
        this.callback = callback;
    }
}
