/*
 * Carries a user top-up request: the user id, the amount, the channel id and the callback that
 * receives a PaymentUserRechargeCBBean. The four-argument constructor is the only one, and setters
 * can adjust each field afterwards.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.PaymentUserRechargeCBBean;

/**
 * Description:用户充值
 */

public class PaymentUserRechargeInput extends InputBeanBase {
    //充值用户ID
    private String rechargeUserId;
    //充值金额
    private String totalFee;
    //    渠道id
    private String channelTypeId;
    //    回调获取json格式的数据
    private ModulesCallback<PaymentUserRechargeCBBean> callback;

    public ModulesCallback<PaymentUserRechargeCBBean> getCallback() {
        return callback;
    }

    /**
     * Fields are assigned in a different order from the parameters, which has no effect because
     * each assignment is independent; callers must still pass rechargeUserId, then totalFee, then
     * channelTypeId, three Strings the compiler cannot tell apart.
     */
    public PaymentUserRechargeInput(String rechargeUserId, String totalFee, String channelTypeId, ModulesCallback<PaymentUserRechargeCBBean> callback) {
        this.totalFee = totalFee;
        this.channelTypeId = channelTypeId;
        this.callback = callback;
        this.rechargeUserId = rechargeUserId;
    }

    public void setCallback(ModulesCallback<PaymentUserRechargeCBBean> callback) {
        this.callback = callback;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getChannelTypeId() {
        return channelTypeId;
    }

    public void setChannelTypeId(String channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    public String getRechargeUserId() {
        return rechargeUserId;
    }

    public void setRechargeUserId(String rechargeUserId) {
        this.rechargeUserId = rechargeUserId;
    }
}
