/*
 * Holds only a callback typed to QueryIncomeInfoCBBean for the income query, on top of
 * InputBeanBase. The constructor sets it and the setter can replace it later, with no null check
 * either way.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryIncomeInfoCBBean;

/**
 * 查询收入信息 输入参数
 */
public class QueryIncomeInfoInput extends InputBeanBase {

    private ModulesCallback<QueryIncomeInfoCBBean> callback;

    public ModulesCallback<QueryIncomeInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryIncomeInfoCBBean> callback) {
        this.callback = callback;
    }

    /**
     * Being the only constructor, it removes the default one, so callers must pass the callback
     * here.
     */
    public QueryIncomeInfoInput(ModulesCallback<QueryIncomeInfoCBBean> callback){
        this.callback = callback;
    }
}
