/*
 * Carries longitude, latitude and time as strings with a callback typed to UpdateUserGpsCBBean;
 * accessors use the getCallBack/setCallBack spelling and store values unchanged.
 */
package raltalix.beans.inputbeans.minos;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.minos.UpdateUserGpsCBBean;

public class UpdateUserGpsInput extends InputBeanBase {
    /**
     * Coordinates are text, so no range such as -180 to 180 for longitude or -90 to 90 for
     * latitude is checked, and the time string has no enforced format.
     */
    private String longitude;
    private String latitude;
    private String time;
    private ModulesCallback<UpdateUserGpsCBBean> callBack;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ModulesCallback<UpdateUserGpsCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<UpdateUserGpsCBBean> callBack) {
        this.callBack = callBack;
    }
}
