/*
 * Holds a recommend id and a callback typed to the plain CallbackBeanBase, both exposed through
 * getters only, on top of what InputBeanBase carries.
 */
package raltalix.beans.inputbeans.poseidon.userqrcode;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class AddRecommendUserInput extends InputBeanBase {
    private String recommendId;
    private ModulesCallback<CallbackBeanBase> callback;

    public String getRecommendId() {
        return recommendId;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }
}
