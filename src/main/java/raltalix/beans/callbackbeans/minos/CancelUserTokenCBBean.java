package raltalix.beans.callbackbeans.minos;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * One callback result type; declares no members of its own.
 */
public class CancelUserTokenCBBean extends CallbackBeanBase {

}
