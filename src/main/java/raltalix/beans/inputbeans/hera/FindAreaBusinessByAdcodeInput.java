/*
 * Carries a region code and the callback that receives a FindAreaBusinessByAdcodeCBBean for
 * looking up the business offered in that region.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.FindAreaBusinessByAdcodeCBBean;

/**
 * Description:根据区域查询相关业务
 */

public class FindAreaBusinessByAdcodeInput extends InputBeanBase {

    private String adcode;

    private ModulesCallback<FindAreaBusinessByAdcodeCBBean> callback;

    /**
     * This two-argument constructor is the only one, so the region code and callback are both
     * supplied when the object is created; the setters may change them afterwards.
     */
    public FindAreaBusinessByAdcodeInput(String adcode, ModulesCallback<FindAreaBusinessByAdcodeCBBean> callback) {
        this.adcode = adcode;
        this.callback = callback;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public ModulesCallback<FindAreaBusinessByAdcodeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindAreaBusinessByAdcodeCBBean> callback) {
        this.callback = callback;
    }
}
