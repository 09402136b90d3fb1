/*
 * Distinct callback result type, holding only what CallbackBeanBase holds.
 */
package raltalix.beans.callbackbeans.poseidon;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UpdateUserNicknameCBBean extends CallbackBeanBase {
}
