package raltalix.beans.callbackbeans.poseidon.payUserRiskMange;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/*
 *
 * 类说明：风险控制模块用户设备检验接口
 *
 * */
public class RiskManageCheckEquipmentCBBean extends CallbackBeanBase {

}
