/*
 * Gathers channel type id, order type, total fee, order id and ship number as strings, plus a
 * callback typed to OnlinePaymentCBBean, on an InputBeanBase subclass; each setter stores its
 * argument and each getter returns it.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.OnlinePaymentCBBean;

public class OnlinePaymentInput extends InputBeanBase {
    private String channelTypeId;
    private String orderType;
    /**
     * The fee is a String, so no numeric type, scale or sign is enforced here; "10.50", "1050" and
     * "abc" are all kept exactly as given.
     */
    private String totalFee;
    private String orderId;
    private String shipNo;
    /**
     * Typed to OnlinePaymentCBBean, so only a callback for that result type can be stored.
     */
    private ModulesCallback<OnlinePaymentCBBean> callback;

    public String getChannelTypeId() {
        return channelTypeId;
    }

    public void setChannelTypeId(String channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public ModulesCallback<OnlinePaymentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<OnlinePaymentCBBean> callback) {
        this.callback = callback;
    }
}
