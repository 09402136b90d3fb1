/*
 * Holds rm, an RmBean with one double money value. The hera package's bean of the same simple name
 * extends this class unchanged.
 */
package raltalix.beans.callbackbeans.hera.driverinfo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class QueryAccountMoneyCBBean extends CallbackBeanBase {
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean implements Serializable {
        /**
         * Has a getter only, so it is filled by reflection or deserialization and reads 0.0 when
         * absent.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
