/*
 * Holds the item number to check and the callback for a
 * QueryItemNoRepeatCheckAndBelongCompanyCBBean answer, both with plain getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyCBBean;

public class QueryItemNoRepeatCheckAndBelongCompanyInput extends InputBeanBase {
    /**
     * Kept as set: a later setter call, null included, simply overwrites the stored value.
     */
    private String itemNo;
    private ModulesCallback<QueryItemNoRepeatCheckAndBelongCompanyCBBean> callback;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public ModulesCallback<QueryItemNoRepeatCheckAndBelongCompanyCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryItemNoRepeatCheckAndBelongCompanyCBBean> callback) {
        this.callback = callback;
    }
}
