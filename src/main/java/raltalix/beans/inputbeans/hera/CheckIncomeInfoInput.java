/*
 * Holds only the callback for the income-detail request; the request carries no parameters of its
 * own.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CheckIncomeInfoCBBean;

/**
 * Description:查看收入明细
 */

public class CheckIncomeInfoInput extends InputBeanBase{

    /**
     * The field is declared below this constructor, but since it has no initializer the value
     * assigned here is kept.
     */
    public CheckIncomeInfoInput(ModulesCallback<CheckIncomeInfoCBBean> callback) {
        this.callback = callback;
    }

    private ModulesCallback<CheckIncomeInfoCBBean> callback;

    public ModulesCallback<CheckIncomeInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CheckIncomeInfoCBBean> callback) {
        this.callback = callback;
    }
}
