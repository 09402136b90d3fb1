/*
 * Holds one String id and a callback typed to UpdateDriverPushWarnInfoCBBean, accessed through
 * getCallBack and setCallBack with a capital B.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UpdateDriverPushWarnInfoCBBean;

public class UpdateDriverPushWarnInfoInput extends InputBeanBase {
    /**
     * A String, so it starts as null rather than 0 until setId is called, and any text is
     * accepted.
     */
    private String id;
    private ModulesCallback<UpdateDriverPushWarnInfoCBBean> callBack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModulesCallback<UpdateDriverPushWarnInfoCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<UpdateDriverPushWarnInfoCBBean> callBack) {
        this.callBack = callBack;
    }
}
