/*
 * Holds an order id, a rating level and an evaluation message for rating a regular-bus order,
 * along with the callback that receives an EvaluateOrderRegularBusCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.EvaluateOrderRegularBusCBBean;

public class EvaluateOrderRegularBusInput extends InputBeanBase {
    private String orderId;
    /**
     * The rating is kept as a String, so no numeric range is enforced here.
     */
    private String level;
    /**
     * The accessors follow this exact spelling, getEvaluteMsg and setEvaluteMsg, so callers must
     * use that name.
     */
    private String evaluteMsg;
    /**
     * Lowercase-b spelling, so the accessors are getCallback and setCallback.
     */
    private ModulesCallback<EvaluateOrderRegularBusCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEvaluteMsg() {
        return evaluteMsg;
    }

    public void setEvaluteMsg(String evaluteMsg) {
        this.evaluteMsg = evaluteMsg;
    }

    public ModulesCallback<EvaluateOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<EvaluateOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
