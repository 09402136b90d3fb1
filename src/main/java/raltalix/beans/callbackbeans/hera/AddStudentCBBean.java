/*
 * Adds no fields or methods, so it carries only what CallbackBeanBase declares.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class AddStudentCBBean extends CallbackBeanBase {
}
