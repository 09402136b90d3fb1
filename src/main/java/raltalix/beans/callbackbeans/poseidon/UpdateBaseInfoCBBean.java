/*
 * Separate callback result type; inherits everything, adds nothing here.
 */
package raltalix.beans.callbackbeans.poseidon;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UpdateBaseInfoCBBean extends CallbackBeanBase {
}
