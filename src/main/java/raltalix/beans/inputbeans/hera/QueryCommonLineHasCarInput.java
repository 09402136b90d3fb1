/*
 * Carries the ids of the frequently used routes to check for vehicles, plus the callback that
 * receives a QueryCommonLineHasCarCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryCommonLineHasCarCBBean;

/**
 * Description:查询常用线路有没有车辆
 */

public class QueryCommonLineHasCarInput extends InputBeanBase {

    private String roadIds; //常用线路的ID

    private ModulesCallback<QueryCommonLineHasCarCBBean> callback;

    /**
     * roadIds is a single String even though it names several routes; this class does no splitting
     * or joining and stores the value as given.
     */
    public QueryCommonLineHasCarInput(String roadIds, ModulesCallback<QueryCommonLineHasCarCBBean> callback) {
        this.roadIds = roadIds;
        this.callback = callback;
    }

    public String getRoadIds() {
        return roadIds;
    }

    public void setRoadIds(String roadIds) {
        this.roadIds = roadIds;
    }

    public ModulesCallback<QueryCommonLineHasCarCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryCommonLineHasCarCBBean> callback) {
        this.callback = callback;
    }
}
