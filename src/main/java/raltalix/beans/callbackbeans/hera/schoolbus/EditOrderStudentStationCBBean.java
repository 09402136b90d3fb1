/*
 * Names one callback result type; adds nothing to CallbackBeanBase.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class EditOrderStudentStationCBBean extends CallbackBeanBase {
}
