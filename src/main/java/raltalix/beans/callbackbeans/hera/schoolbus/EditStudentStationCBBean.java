/*
 * Another distinct callback result type with no added members.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class EditStudentStationCBBean extends CallbackBeanBase {
}
