/*
 * Carries a charter-bus user's rating of a driver: the order id, a rating level and a message, all
 * kept as plain strings, plus a callback typed to CharterBusUserEvaluateDriverCBBean. The bean
 * only stores values and hands them back. It does no validation, so any field left unset reads
 * back as null.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.CharterBusUserEvaluateDriverCBBean;

/**
 * 包车--用户评价司机
 */

public class CharterBusUserEvaluateDriverInput extends InputBeanBase {
    private String orderCarId;      //订单id

    /**
     * The level is free text, and nothing here limits it to the choices listed in the trailing
     * comment.
     */
    private String evaluateLevel;   //评论等级(评plus 夸赞 批评)

    private String evaluateMsg;     //评论信息

    /**
     * Held for whatever code processes the request; this bean never invokes it.
     */
    private ModulesCallback<CharterBusUserEvaluateDriverCBBean> callback;

    public String getOrderCarId()
    {
        return orderCarId;
    }

    public void setOrderCarId(String orderCarId)
    {
        this.orderCarId = orderCarId;
    }

    public String getEvaluateLevel()
    {
        return evaluateLevel;
    }

    public void setEvaluateLevel(String evaluateLevel)
    {
        this.evaluateLevel = evaluateLevel;
    }

    public String getEvaluateMsg()
    {
        return evaluateMsg;
    }

    public void setEvaluateMsg(String evaluateMsg)
    {
        this.evaluateMsg = evaluateMsg;
    }

    public ModulesCallback<CharterBusUserEvaluateDriverCBBean> getCallback()
    {
        return callback;
    }

    public void setCallback(
            ModulesCallback<CharterBusUserEvaluateDriverCBBean> callback)
    {
        this.callback = callback;
    }
}
