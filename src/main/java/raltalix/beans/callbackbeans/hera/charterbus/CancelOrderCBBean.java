/*
 * Adds no members to CallbackBeanBase; QueryEvaluateDriverCBBean builds on it.
 */
package raltalix.beans.callbackbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class CancelOrderCBBean extends CallbackBeanBase {
}
