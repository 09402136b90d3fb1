/*
 * Adds nothing of its own; all state and behaviour come from CallbackBeanBase.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UserConfirmCompleteCBBean extends CallbackBeanBase {
}
