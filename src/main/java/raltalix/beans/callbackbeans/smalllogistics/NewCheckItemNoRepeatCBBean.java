/*
 * Adds no members to CallbackBeanBase and serves only as a distinct result type.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class NewCheckItemNoRepeatCBBean extends CallbackBeanBase {
}
