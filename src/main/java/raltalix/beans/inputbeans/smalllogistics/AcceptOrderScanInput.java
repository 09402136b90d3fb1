/*
 * Carries a ship number and the callback for an AcceptOrderScanCBBean answer, both fixed by the
 * constructor because the class has no setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.AcceptOrderScanCBBean;

public class AcceptOrderScanInput extends InputBeanBase {
    private String shipNo;
    private ModulesCallback<AcceptOrderScanCBBean> callback;

    /**
     * Neither argument is checked, so a null ship number or callback is stored as given.
     */
    public AcceptOrderScanInput(String shipNo, ModulesCallback<AcceptOrderScanCBBean> callback) {
        this.shipNo = shipNo;
        this.callback = callback;
    }

    public String getShipNo() {
        return shipNo;
    }

    public ModulesCallback<AcceptOrderScanCBBean> getCallback() {
        return callback;
    }
}
