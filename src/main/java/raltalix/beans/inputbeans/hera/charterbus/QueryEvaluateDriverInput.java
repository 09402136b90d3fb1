/*
 * Request for reading back the evaluation of a charter-bus order. It holds only the order id and a
 * callback typed to QueryEvaluateDriverCBBean. Nothing is checked, and an unset id reads back as
 * null.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.QueryEvaluateDriverCBBean;

/**
 * 包车--查询评论
 */

public class QueryEvaluateDriverInput extends InputBeanBase {
    private String orderCarId;      //订单id

    /**
     * Only stored here, never invoked by the bean.
     */
    private ModulesCallback<QueryEvaluateDriverCBBean> callback;

    public String getOrderCarId()
    {
        return orderCarId;
    }

    public void setOrderCarId(String orderCarId)
    {
        this.orderCarId = orderCarId;
    }

    public ModulesCallback<QueryEvaluateDriverCBBean> getCallback()
    {
        return callback;
    }

    public void setCallback(
            ModulesCallback<QueryEvaluateDriverCBBean> callback)
    {
        this.callback = callback;
    }
}
