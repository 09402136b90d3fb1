package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * 重置密码 回调数据
 */
public class ResetPwdCBBean extends CallbackBeanBase {
}
