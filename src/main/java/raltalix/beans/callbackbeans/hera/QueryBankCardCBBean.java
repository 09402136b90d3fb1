/*
 * Carries one DataBean whose bank card fields are all strings: id, accountno, bankcode, mobile,
 * accountName and legalcertno. The outer class and DataBean both implement Serializable, so a
 * whole result can go through Java serialization while data is null or a DataBean.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class QueryBankCardCBBean extends CallbackBeanBase implements Serializable {
    /**
     * Null until setData runs or a reader fills it, and getData returns this same object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built on its own. Its fields are stored exactly as given, with no
     * trimming, masking or format check.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String accountno;
        private String bankcode;
        private String mobile;
        private String accountName;
        private String legalcertno;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountno() {
            return accountno;
        }

        public void setAccountno(String accountno) {
            this.accountno = accountno;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getLegalcertno() {
            return legalcertno;
        }

        public void setLegalcertno(String legalcertno) {
            this.legalcertno = legalcertno;
        }
    }
}
