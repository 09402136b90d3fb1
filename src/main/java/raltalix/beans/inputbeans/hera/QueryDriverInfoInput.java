/*
 * Holds an order type String and a callback typed to QueryDriverInfoCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryDriverInfoCBBean;

public class QueryDriverInfoInput extends InputBeanBase {
    private String orderType;
    /**
     * Accessed through getCallBack and setCallBack, spelled with a capital B, unlike the
     * getCallback used by several other beans here.
     */
    private ModulesCallback<QueryDriverInfoCBBean> callBack;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ModulesCallback<QueryDriverInfoCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<QueryDriverInfoCBBean> callBack) {
        this.callBack = callBack;
    }
}
