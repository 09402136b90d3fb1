/*
 * A result type that holds one nested RmBean with four string fields. Every field is read through
 * a getter. Neither class defines a setter, so nothing in this file ever assigns the values.
 */
package raltalix.beans.callbackbeans.poseidon;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class ClientUpgradeCBBean extends CallbackBeanBase {
    /**
     * This field stays null unless it is populated from outside this class, so check it before
     * calling any RmBean getter.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean {
        private String currentVersion;
        private String describe;
        private String updateTime;
        private String dowloadUrl;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDowloadUrl() {
            return dowloadUrl;
        }
    }
}
