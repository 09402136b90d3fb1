/*
 * Pairs a route id with the callback that receives a QueryBusLineDutyCBBean for the route duty
 * lookup.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryBusLineDutyCBBean;

/**
 * Description:查询登录司机的线路信息
 */

public class QueryBusLineDutyInput extends InputBeanBase {

    private String roadId; //线路id

    private ModulesCallback<QueryBusLineDutyCBBean> callback;

    /**
     * The only constructor takes both values, so an instance always starts with the given route id
     * and callback, either of which a setter can replace.
     */
    public QueryBusLineDutyInput(String roadId, ModulesCallback<QueryBusLineDutyCBBean> callback) {
        this.roadId = roadId;
        this.callback = callback;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public ModulesCallback<QueryBusLineDutyCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryBusLineDutyCBBean> callback) {
        this.callback = callback;
    }
}
