/*
 * Carries the id of the superior to look up and the callback that receives the superior's
 * information; both start null and are filled through setters.
 */
package raltalix.beans.inputbeans.poseidon.userqrcode;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.userqrcode.FindRecommendInfoCBBean;

/**
 * @Descrition 获取上级信息
 */
public class FindRecommendInfoInput extends InputBeanBase {

    /**
     * The only request value this bean adds; it stays null until setSuperiorId is called.
     */
    private String superiorId;
    private ModulesCallback<FindRecommendInfoCBBean> callback;

    public String getSuperiorId() {
        return superiorId;
    }

    public void setSuperiorId(String superiorId) {
        this.superiorId = superiorId;
    }

    public ModulesCallback<FindRecommendInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindRecommendInfoCBBean> callback) {
        this.callback = callback;
    }
}
