/*
 * Holds rm, an RmBean with an organisation name and id, a real name and a boolean
 * openSchoolBusBusiness.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class ValidateUserCBBean extends CallbackBeanBase {
    /**
     * No setter, so rm is set only by reflection or deserialization, and getRm returns null until
     * then.
     */
    private RmBean rm;

    public RmBean getRm() {
        return rm;
    }

    public static class RmBean implements Serializable {
        private String orgName;
        private String orgId;
        private String realName;
        /**
         * Read through isOpenSchoolBusBusiness, the JavaBeans getter form for a primitive boolean.
         * It has no setter and reads false when absent.
         */
        private boolean openSchoolBusBusiness;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public boolean isOpenSchoolBusBusiness() {
            return openSchoolBusBusiness;
        }
    }
}
