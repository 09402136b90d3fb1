/*
 * A request built in one step. The constructor takes longitude, latitude and a callback typed to
 * QueryNearByCarCBBean. There are no setters, so this class offers no way to change the values
 * afterward.
 */
package raltalix.beans.inputbeans.geo;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean;

public class QueryNearbyCarInput extends InputBeanBase {
    private String longitude;
    private String latitude;
    private ModulesCallback<QueryNearByCarCBBean> callback;

    /**
     * Stores each argument exactly as given, nulls included. No coordinate format or range is
     * checked.
     */
    public QueryNearbyCarInput(String longitude, String latitude, ModulesCallback<QueryNearByCarCBBean> callback) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.callback = callback;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public ModulesCallback<QueryNearByCarCBBean> getCallback() {
        return callback;
    }
}
