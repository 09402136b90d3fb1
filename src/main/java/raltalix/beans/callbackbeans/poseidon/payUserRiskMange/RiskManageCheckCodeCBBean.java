package raltalix.beans.callbackbeans.poseidon.payUserRiskMange;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/*
 *
 * 类说明：风险控制模块用户支付验证码接口
 *
 * */
public class RiskManageCheckCodeCBBean extends CallbackBeanBase {

}
