/*
 * Adds no members, so only what CallbackBeanBase declares is carried.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryBusNoBusPositionCBBean extends CallbackBeanBase {
}
