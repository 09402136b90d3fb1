/*
 * Holds the same bus number and adcode Strings as QueryDriverInput but types its callback to
 * QueryDriverPhoneCBBean. Because generic types are invariant, the two beans cannot share one
 * callback instance.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryDriverPhoneCBBean;

public class QueryDriverPhoneInput extends InputBeanBase {
    private String busNo;
    private String adcode;
    /**
     * Null until setCallback is called; nothing here checks that it was set.
     */
    private ModulesCallback<QueryDriverPhoneCBBean> callback;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public ModulesCallback<QueryDriverPhoneCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryDriverPhoneCBBean> callback) {
        this.callback = callback;
    }
}
