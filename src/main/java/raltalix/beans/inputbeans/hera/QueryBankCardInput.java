/*
 * Holds only the callback that receives a QueryBankCardCBBean; the request carries no parameters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryBankCardCBBean;

/**
 * Description:  查询登录者所有的银行卡信息
 */

public class QueryBankCardInput extends InputBeanBase {


    /**
     * The field is declared after this constructor, but having no initializer it keeps the value
     * assigned here.
     */
    public QueryBankCardInput(ModulesCallback<QueryBankCardCBBean> callback) {
        this.callback = callback;
    }

    private ModulesCallback<QueryBankCardCBBean> callback;

    public ModulesCallback<QueryBankCardCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryBankCardCBBean> callback) {
        this.callback = callback;
    }
}
