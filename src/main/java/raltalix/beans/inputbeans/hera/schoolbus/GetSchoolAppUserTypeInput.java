/*
 * Request with no parameters of its own beyond whatever InputBeanBase supplies. Its single field
 * is a callback typed to GetSchoolAppUserTypeBean, which it stores and returns without using.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.GetSchoolAppUserTypeBean;

public class GetSchoolAppUserTypeInput extends InputBeanBase {

    /**
     * The callback's type parameter has no CB suffix, unlike the other request beans.
     */
    private ModulesCallback<GetSchoolAppUserTypeBean> callback;

    public ModulesCallback<GetSchoolAppUserTypeBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetSchoolAppUserTypeBean> callback) {
        this.callback = callback;
    }
}
