/*
 * Exposes sex, birthday, nickname, signature, realName and phone as strings with a callback typed
 * to UpdateBaseInfoCBBean, through getters only, with no setter or constructor declared in the
 * class.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.UpdateBaseInfoCBBean;

public class UpdateBaseInfoInput extends InputBeanBase {
    private String sex;
    /**
     * birthday is a String, so no date type or format is enforced by this class.
     */
    private String birthday;
    private String nickname;
    private String signature;
    private String realName;
    private String phone;
    private ModulesCallback<UpdateBaseInfoCBBean> callback;

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public ModulesCallback<UpdateBaseInfoCBBean> getCallback() {
        return callback;
    }
}
