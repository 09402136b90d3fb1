/*
 * Holds rm, an RmBean carrying one driver phone string.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class QueryDriverPhoneCBBean extends CallbackBeanBase {
    /**
     * Has no setter, so getRm returns null unless the field is filled by reflection or
     * deserialization.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean implements Serializable {
        private String driverPhone;

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }
    }
}
