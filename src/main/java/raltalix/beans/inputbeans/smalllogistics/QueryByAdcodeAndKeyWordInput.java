/*
 * Holds an orgId, a keyword and a callback typed to the plain CallbackBeanBase, readable through
 * getters only. FindByAdcodeAndKeyWordInput carries the same two values with setters and its own
 * answer type.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryByAdcodeAndKeyWordInput extends InputBeanBase {
    private String orgId;
    private String keyWord;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getOrgId() {
        return orgId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
