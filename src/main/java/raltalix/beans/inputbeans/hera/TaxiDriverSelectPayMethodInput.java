/*
 * Holds an order id, a pay type and a cost, all as Strings, and a callback typed to
 * CallbackBeanBase. It carries the same three kinds of value as
 * PaymentExpensesOrderRegularBusInput but names the amount cost instead of totalCost.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class TaxiDriverSelectPayMethodInput extends InputBeanBase {
    private String orderId;
    private String payType;
    /**
     * Text, not a number, so "9.9" and "9.90" are stored as different values.
     */
    private String cost;
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
