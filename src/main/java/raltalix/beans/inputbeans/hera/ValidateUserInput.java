/*
 * Holds a user name, a user id and a callback typed to ValidateUserCBBean; the only constructor
 * takes all three, so every instance starts with them assigned, and the setters can replace any of
 * them later.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ValidateUserCBBean;

public class ValidateUserInput extends InputBeanBase {
    private String userName;
    private String userId;
    private ModulesCallback<ValidateUserCBBean> callback;

    /**
     * Being the only constructor, there is no no-argument form; every argument, null included, is
     * stored directly.
     */
    public ValidateUserInput(String userName, String userId, ModulesCallback<ValidateUserCBBean> callback) {
        this.userName = userName;
        this.userId = userId;
        this.callback = callback;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ModulesCallback<ValidateUserCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ValidateUserCBBean> callback) {
        this.callback = callback;
    }
}
