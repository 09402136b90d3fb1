/*
 * Holds the data for a user confirming an order: order id, order type, a shipNo string and a
 * channel marker, plus a callback typed to UserConfirmingCBBean. The channel marker can name any
 * of the order kinds in its comment, so the bean is not limited to charter orders. All values are
 * strings stored exactly as given.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.UserConfirmingCBBean;

public class UserConfirmingInput extends InputBeanBase {
    private String orderId;

    private String orderType;

    private String shipNo;

    /**
     * A String with no check here that it is one of "1", "2" or "3".
     */
    private String channelTypeId; //订单渠道标识3:专车2:包车1:校车

    private ModulesCallback<UserConfirmingCBBean> callback;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public String getChannelTypeId()
    {
        return channelTypeId;
    }

    public void setChannelTypeId(String channelTypeId)
    {
        this.channelTypeId = channelTypeId;
    }

    public ModulesCallback<UserConfirmingCBBean> getCallback()
    {
        return callback;
    }

    public void setCallback(ModulesCallback<UserConfirmingCBBean> callback)
    {
        this.callback = callback;
    }

    /**
     * shipNo is declared before the callback but has its accessors last. It follows the same plain
     * get/set pattern.
     */
    public String getShipNo()
    {
        return shipNo;
    }

    public void setShipNo(String shipNo)
    {
        this.shipNo = shipNo;
    }

}
