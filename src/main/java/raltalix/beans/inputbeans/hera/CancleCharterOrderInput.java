/*
 * A request naming one order by id, with a callback typed to CancleCharterOrderCBBean. Both fields
 * are filled through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CancleCharterOrderCBBean;

public class CancleCharterOrderInput extends InputBeanBase {
    private String orderId;
    /**
     * The accessors are spelled getCallBack and setCallBack, with a capital B.
     */
    private ModulesCallback<CancleCharterOrderCBBean> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ModulesCallback<CancleCharterOrderCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CancleCharterOrderCBBean> callBack) {
        this.callBack = callBack;
    }
}
