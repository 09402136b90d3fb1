/*
 * Carries the new nickname and the callback that receives the update result, either set at
 * construction or filled later through setters.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.UpdateUserNicknameCBBean;

public class UpdateUserNicknameInput extends InputBeanBase {

    private String nickname;
    private ModulesCallback<UpdateUserNicknameCBBean> callback;

    /**
     * Leaves both fields null, so nickname and callback must be set before the bean is used.
     */
    public UpdateUserNicknameInput() {

    }

    /**
     * Fills both fields in one step.
     */
    public UpdateUserNicknameInput(String nickname, ModulesCallback<UpdateUserNicknameCBBean> callback) {
        this.nickname = nickname;
        this.callback = callback;
    }



    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ModulesCallback<UpdateUserNicknameCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UpdateUserNicknameCBBean> callback) {
        this.callback = callback;
    }
}
