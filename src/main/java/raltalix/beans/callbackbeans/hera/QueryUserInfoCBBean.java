/*
 * Holds one DataBean with a contact name, an id card string and a contact phone.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class QueryUserInfoCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its fields have getters only, so outside the class they are set by reflection or
     * deserialization, and each reads null until then.
     */
    public static class DataBean implements Serializable {
        private String contactName;
        private String idCard;
        private String contactTel;

        public String getContactName() {
            return contactName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getContactTel() {
            return contactTel;
        }
    }
}
