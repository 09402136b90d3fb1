/*
 * Holds a user name and a pwd string with a callback typed to UserLoginCBBean; each field starts
 * as null and is set and read through plain accessors with no checks.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UserLoginCBBean;

public class UserLoginInput extends InputBeanBase {
    private String userName;
    /**
     * Stored as given in a String field, and getPwd returns that same value to any code holding
     * this bean.
     */
    private String pwd;
    private ModulesCallback<UserLoginCBBean> callback;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public ModulesCallback<UserLoginCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UserLoginCBBean> callback) {
        this.callback = callback;
    }
}
