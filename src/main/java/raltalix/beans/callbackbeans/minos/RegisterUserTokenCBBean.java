package raltalix.beans.callbackbeans.minos;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * A further callback result type with nothing beyond CallbackBeanBase.
 */
public class RegisterUserTokenCBBean extends CallbackBeanBase {

}
