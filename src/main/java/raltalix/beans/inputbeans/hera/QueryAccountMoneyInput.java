/*
 * Holds only the callback for the account-balance query, set at construction; this class declares
 * no getter or setter for it.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryAccountMoneyCBBean;

/**
 * Description:查询账户余额
 */

public class QueryAccountMoneyInput extends InputBeanBase {

    private ModulesCallback<QueryAccountMoneyCBBean> callback;

    public QueryAccountMoneyInput(ModulesCallback<QueryAccountMoneyCBBean> callback) {
        this.callback = callback;
    }
}
