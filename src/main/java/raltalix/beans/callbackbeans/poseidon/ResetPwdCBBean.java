package raltalix.beans.callbackbeans.poseidon;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/*
 * 类说明：resetPwd数据接口的封装类
 */
public class ResetPwdCBBean extends CallbackBeanBase {
}
