/*
 * Gathers client info, an adcode, latitude and longitude as strings with a callback typed to
 * ReportedAppUserUseCBBean; every field has a getter and setter that store and return the value
 * unchanged.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.ReportedAppUserUseCBBean;

public class ReportedAppUserUseInput extends InputBeanBase {
    private String clientInfo;
    /**
     * adcode is kept exactly as given; the class neither parses nor validates it.
     */
    private String adcode;
    /**
     * Latitude and longitude are held as text with no range or format check, so an empty string or
     * a value beyond 90 is kept.
     */
    private String latitude;
    private String longitude;
    private ModulesCallback<ReportedAppUserUseCBBean> callback;

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ModulesCallback<ReportedAppUserUseCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ReportedAppUserUseCBBean> callback) {
        this.callback = callback;
    }
}
