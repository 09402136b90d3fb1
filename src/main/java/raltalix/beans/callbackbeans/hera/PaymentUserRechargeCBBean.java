package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * rm is the payment request as JSON text, which the screen reads with new JSONObject(rm).
 */
public class PaymentUserRechargeCBBean extends CallbackBeanBase {
    private String rm;

    public String getRm() {
        return rm;
    }
}
