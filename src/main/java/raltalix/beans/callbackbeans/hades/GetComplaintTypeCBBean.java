/*
 * Declares nothing beyond CallbackBeanBase, so only that base's members are available.
 */
package raltalix.beans.callbackbeans.hades;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class GetComplaintTypeCBBean extends CallbackBeanBase {
}
