/*
 * Holds an order id, a pay type and a total cost, all as Strings, with a CallbackBeanBase-typed
 * callback. The bean only stores these values, so no parsing of the cost or checking of the pay
 * type is done here.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class PaymentExpensesOrderRegularBusInput extends InputBeanBase {
    private String orderId;
    private String payType;
    /**
     * A String, so a value such as "12.50" is kept as text with no rounding or numeric check.
     */
    private String totalCost;
    private ModulesCallback<CallbackBeanBase> callback;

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

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CallbackBeanBase> callback) {
        this.callback = callback;
    }
}
