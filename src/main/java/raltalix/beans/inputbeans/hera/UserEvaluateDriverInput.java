/*
 * Gathers an evaluation message, order id, level and driver id, all as strings, plus a callback
 * typed to CharterBusUserEvaluateDriverCBBean, on an InputBeanBase subclass; every setter stores
 * its argument unchanged and every getter returns it.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.CharterBusUserEvaluateDriverCBBean;

public class UserEvaluateDriverInput extends InputBeanBase {
    private String evaluateMsg;
    private String orderId;
    /**
     * level is kept as a String, so no numeric range is enforced by this class; "5", "0" or any
     * other text is stored as given.
     */
    private String level;
    private String driverId;
    /**
     * Typed to the driver-evaluation result bean rather than the generic CallbackBeanBase, and its
     * accessors use the getCallBack/setCallBack spelling.
     */
    private ModulesCallback<CharterBusUserEvaluateDriverCBBean> callBack;

    public String getEvaluateMsg() {
        return evaluateMsg;
    }

    public void setEvaluateMsg(String evaluateMsg) {
        this.evaluateMsg = evaluateMsg;
    }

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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public ModulesCallback<CharterBusUserEvaluateDriverCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CharterBusUserEvaluateDriverCBBean> callBack) {
        this.callBack = callBack;
    }
}
