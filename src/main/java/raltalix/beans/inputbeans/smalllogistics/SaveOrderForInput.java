/*
 * Gathers the values for saving an order: its id, a revise flag, a target id and name, a type, a
 * state, remarks and an item list, plus the callback for a SaveOrderForCBBean answer. Every field
 * is a String with a plain getter and setter, and none is checked, so unset fields stay null.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.SaveOrderForCBBean;

public class SaveOrderForInput extends InputBeanBase {
    private String orderId;
    /**
     * The flag is a String, not a boolean; its value is whatever the caller sets.
     */
    private String reviseflag;
    /**
     * toId and toName are separate fields, and setting one does not update the other.
     */
    private String toId;
    private String toName;
    private String orderType;
    private String orderState;
    private String remarks;
    /**
     * The items travel as one String, so the caller must encode any list before calling
     * setItemList.
     */
    private String itemList;
    private ModulesCallback<SaveOrderForCBBean> callback;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReviseflag() {
        return reviseflag;
    }

    public void setReviseflag(String reviseflag) {
        this.reviseflag = reviseflag;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getItemList() {
        return itemList;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }

    public ModulesCallback<SaveOrderForCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<SaveOrderForCBBean> callback) {
        this.callback = callback;
    }
}
