/*
 * Declares no fields or methods; everything comes from CallbackBeanBase.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class TransferTrainAdminCBBean extends CallbackBeanBase {
}
