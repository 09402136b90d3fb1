/*
 * Response shape for creating a regular-bus order: rm carries the order id and busNo as settable
 * Strings.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class CreateOrderRegularBusCBBean extends CallbackBeanBase {
    /**
     * The outer bean has no setter, so rm cannot be swapped; only its fields change, through
     * RmBean's setters.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean implements Serializable {
        private String id;
        private String busNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }
    }
}
