/*
 * A request holding one road id and a callback typed to QueryRoadPointByIdCBBean. Both start as
 * null and are filled by setters.
 */
package raltalix.beans.inputbeans.apollo;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;

public class QueryRoadPointByIdInput extends InputBeanBase {
    private String roadId;
    /**
     * The accessors use the lowercase getCallback spelling, unlike QueryBusByBusNoInput.
     */
    private ModulesCallback<QueryRoadPointByIdCBBean> callback;

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public ModulesCallback<QueryRoadPointByIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryRoadPointByIdCBBean> callback) {
        this.callback = callback;
    }
}
