/*
 * Callback result type for this update; declares no fields or methods.
 */
package raltalix.beans.callbackbeans.poseidon.userqrcode;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class UpdateRecommendInfoCBBean extends CallbackBeanBase {
}
