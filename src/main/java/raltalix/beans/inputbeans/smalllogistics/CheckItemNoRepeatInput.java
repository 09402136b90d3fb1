/*
 * Holds an item number and a callback typed to the plain CallbackBeanBase, both readable through
 * getters only.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class CheckItemNoRepeatInput extends InputBeanBase {
    private String itemNo;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getItemNo() {
        return itemNo;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
