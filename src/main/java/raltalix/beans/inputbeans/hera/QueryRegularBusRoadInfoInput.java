/*
 * Holds roadId, direction and adcode as Strings and a callback typed to
 * QueryRegularBusRoadInfoCBBean. It is the smallest of the road-keyed beans here and shares those
 * three fields with the position and predict beans.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadInfoCBBean;

public class QueryRegularBusRoadInfoInput extends InputBeanBase {
    private String roadId;
    /**
     * Kept as text with no check on its value, so an empty string is stored like any other.
     */
    private String direction;
    private String adcode;
    private ModulesCallback<QueryRegularBusRoadInfoCBBean> callback;

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public ModulesCallback<QueryRegularBusRoadInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryRegularBusRoadInfoCBBean> callback) {
        this.callback = callback;
    }
}
