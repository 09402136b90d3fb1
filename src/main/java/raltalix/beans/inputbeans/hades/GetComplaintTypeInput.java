/*
 * Wraps only the callback for the complaint-type request; no query parameters are carried.
 */
package raltalix.beans.inputbeans.hades;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hades.GetComplaintTypeCBBean;

/**
 * Description:获取投诉类型接口
 */

public class GetComplaintTypeInput extends InputBeanBase {

    private ModulesCallback<GetComplaintTypeCBBean> callback;

    /**
     * This is the only constructor, so every instance starts with the given callback; setCallback
     * can replace it later.
     */
    public GetComplaintTypeInput(ModulesCallback<GetComplaintTypeCBBean> callback) {
        this.callback = callback;
    }

    public ModulesCallback<GetComplaintTypeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetComplaintTypeCBBean> callback) {
        this.callback = callback;
    }
}
