/*
 * Holds a bus number and an adcode, both Strings, plus a callback typed to QueryDriverCBBean. The
 * fields match QueryDriverPhoneInput, and only the callback's result type differs.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryDriverCBBean;

public class QueryDriverInput extends InputBeanBase {
    private String busNo;
    /**
     * Stored as given; no format or length check is applied.
     */
    private String adcode;
    private ModulesCallback<QueryDriverCBBean> callback;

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

    public ModulesCallback<QueryDriverCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryDriverCBBean> callback) {
        this.callback = callback;
    }
}
