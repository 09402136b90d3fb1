/*
 * A request holding one user id and a callback typed to QueryAccountMoneyCBBean, with both set
 * through plain setters and no checks.
 */
package raltalix.beans.inputbeans.driverinfo;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.driverinfo.QueryAccountMoneyCBBean;

public class QueryAccountMoneyInput extends InputBeanBase {
    private String userId;
    /**
     * Stays null until setCallback is called, and nothing here requires that call.
     */
    private ModulesCallback<QueryAccountMoneyCBBean> callback;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ModulesCallback<QueryAccountMoneyCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryAccountMoneyCBBean> callback) {
        this.callback = callback;
    }
}
