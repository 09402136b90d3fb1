/*
 * Holds rm, an RmBean with an int appType, a URL string, an int usableState and a reason string.
 */
package raltalix.beans.callbackbeans.hera.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class FindAppWebPageCBBean extends CallbackBeanBase {
    /**
     * No setter, so getRm returns null until rm is filled by reflection or deserialization.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean implements Serializable {
        private int appType;
        /**
         * appUrl, usableState and reason have getters only, while appType can also be set by
         * callers.
         */
        private String appUrl;
        private int usableState;
        private String reason;

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public int getUsableState() {
            return usableState;
        }

        public String getReason() {
            return reason;
        }
    }
}
