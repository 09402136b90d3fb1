/*
 * Declares nothing of its own beyond CallbackBeanBase; it is a separately named type.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class CancleCharterOrderCBBean extends CallbackBeanBase {
}
