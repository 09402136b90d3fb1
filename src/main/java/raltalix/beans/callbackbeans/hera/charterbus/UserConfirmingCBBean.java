/*
 * A subclass of CallbackBeanBase with an empty body, so only inherited state applies.
 */
package raltalix.beans.callbackbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UserConfirmingCBBean extends CallbackBeanBase {
}
