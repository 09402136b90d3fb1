/*
 * Holds lat and lon as Strings and a callback typed to CallbackBeanBase.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class QueryNearbyStationInput extends InputBeanBase {
    /**
     * A String rather than a number, so the value keeps whatever text it was given, for example
     * "30.5", with no parsing or range check.
     */
    private String lat;
    private String lon;
    /**
     * Set through setCallBack; stays null until then.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
