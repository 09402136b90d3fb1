package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * 家长提交订单支付 回调数据
 */
public class SubmitOrderByAdminCBBean extends CallbackBeanBase{
}
