/*
 * Holds an app type and a phone string with a callback typed to FindAppWebPageCBBean; setters
 * store values unchanged and getters return them.
 */
package raltalix.beans.inputbeans.hera.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.smalllogistics.FindAppWebPageCBBean;

public class FindAppWebPageInput extends InputBeanBase {
    private String appType;
    /**
     * The phone is plain text; no format, length or digit check happens here, so any string or
     * null is kept.
     */
    private String phone;
    private ModulesCallback<FindAppWebPageCBBean> callback;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ModulesCallback<FindAppWebPageCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindAppWebPageCBBean> callback) {
        this.callback = callback;
    }
}
