/*
 * Holds a start point and an end point, each as separate lon and lat Strings, plus an adcode and a
 * callback typed to QueryRegularBusRoadCBBean. The four position fields are independent, so
 * setting one does not affect the others.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

public class QueryRegularBusRoadInput extends InputBeanBase {
    /**
     * Stored as text, so a value such as "120.15" is kept verbatim and never parsed or
     * range-checked here.
     */
    private String startAddLon;
    private String startAddLat;
    private String endAddLon;
    private String endAddLat;
    private String adcode;
    /**
     * Null until setCallback is called; the bean does not require it before use.
     */
    private ModulesCallback<QueryRegularBusRoadCBBean> callback;

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
    }

    public String getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getEndAddLon() {
        return endAddLon;
    }

    public void setEndAddLon(String endAddLon) {
        this.endAddLon = endAddLon;
    }

    public String getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat) {
        this.endAddLat = endAddLat;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public ModulesCallback<QueryRegularBusRoadCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryRegularBusRoadCBBean> callback) {
        this.callback = callback;
    }
}
