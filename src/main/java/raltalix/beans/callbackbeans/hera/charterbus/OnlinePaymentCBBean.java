package raltalix.beans.callbackbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * data is the payment request as JSON text: the screens read it with new JSONObject(data).
 */
public class OnlinePaymentCBBean extends CallbackBeanBase {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
