/*
 * A request holding a single adcode string and a callback typed to BusTableCBBean. Both are set
 * through setters and are null until then.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.BusTableCBBean;

public class BusTableInput extends InputBeanBase {
    private String adcode;
    /**
     * The accessors are spelled getCallBack and setCallBack, with a capital B.
     */
    private ModulesCallback<BusTableCBBean> callBack;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public ModulesCallback<BusTableCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<BusTableCBBean> callBack) {
        this.callBack = callBack;
    }
}
