/*
 * Holds six Strings (id, legalcertno, mobile, accountName, accountno and bankcode) plus a callback
 * typed to UpdateBindBankCardCBBean. All seven values are passed to one constructor, and each can
 * be replaced later through its setter.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UpdateBindBankCardCBBean;

public class UpdateBindBankCardInput extends InputBeanBase {
    /**
     * A String here, unlike the int id in QueryDBMessListContainIdInput, so no numeric default
     * applies; it starts as whatever the constructor receives.
     */
    private String id;
    private String legalcertno;
    private String mobile;
    private String accountName;
    private String accountno;
    private String bankcode;
    private ModulesCallback<UpdateBindBankCardCBBean> callback;

    /**
     * As the only constructor, it removes the implicit no-argument one, so callers must supply all
     * seven arguments in this order. Because six of them are Strings, swapping two, such as
     * accountno and bankcode, compiles without error.
     */
    public UpdateBindBankCardInput(String id, String legalcertno, String mobile, String accountName, String accountno, String bankcode, ModulesCallback<UpdateBindBankCardCBBean> callback) {
        this.id = id;
        this.legalcertno = legalcertno;
        this.mobile = mobile;
        this.accountName = accountName;
        this.accountno = accountno;
        this.bankcode = bankcode;
        this.callback = callback;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLegalcertno() {
        return legalcertno;
    }

    public void setLegalcertno(String legalcertno) {
        this.legalcertno = legalcertno;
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

    public ModulesCallback<UpdateBindBankCardCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UpdateBindBankCardCBBean> callback) {
        this.callback = callback;
    }
}
