/*
 * Holds an item number and the callback for a NewCheckItemNoRepeatCBBean answer. Unlike
 * CheckItemNoRepeatInput, both values can be set, and the callback has its own answer type.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.NewCheckItemNoRepeatCBBean;

public class NewCheckItemNoRepeatInput extends InputBeanBase {
    /**
     * Stored unchecked, so an empty or null number is passed on as it is.
     */
    private String itemNo;
    private ModulesCallback<NewCheckItemNoRepeatCBBean> callback;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public ModulesCallback<NewCheckItemNoRepeatCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<NewCheckItemNoRepeatCBBean> callback) {
        this.callback = callback;
    }
}
