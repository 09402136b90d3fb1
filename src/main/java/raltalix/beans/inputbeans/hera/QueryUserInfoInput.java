/*
 * Holds only a callback typed to QueryUserInfoCBBean for the user info query. The constructor sets
 * it and the setter can swap it.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryUserInfoCBBean;

/**
 * 查询用户信息 输入参数
 */
public class QueryUserInfoInput extends InputBeanBase {

    private ModulesCallback<QueryUserInfoCBBean> callback;

    /**
     * As the sole constructor, it removes the default one.
     */
    public QueryUserInfoInput(ModulesCallback<QueryUserInfoCBBean> callback){
        this.callback = callback;
    }
    public ModulesCallback<QueryUserInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryUserInfoCBBean> callback) {
        this.callback = callback;
    }
}
