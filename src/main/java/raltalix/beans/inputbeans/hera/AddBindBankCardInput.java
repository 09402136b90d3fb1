/*
 * Gathers the data for binding a bank card: the holder's ID number, mobile number, account name,
 * account number and bank code, together with the callback that receives an AddBindBankCardCBBean.
 * The six-argument constructor is the only way to create an instance, and the setters can then
 * overwrite individual fields.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.AddBindBankCardCBBean;

/**
 * Description:添加银行卡接口
 */

public class AddBindBankCardInput extends InputBeanBase {
    private String legalcertno; //身份证号
    private String mobile; //手机号
    private String accountName; //账户名称
    private String accountno; //银行账号
    private String bankcode; //银行编码
    private ModulesCallback<AddBindBankCardCBBean> callback;

    /**
     * All five data parameters are consecutive Strings, so the compiler cannot catch a swapped
     * pair such as mobile and accountno; keep the order legalcertno, mobile, accountName,
     * accountno, bankcode.
     */
    public AddBindBankCardInput(String legalcertno, String mobile, String accountName, String accountno, String bankcode, ModulesCallback<AddBindBankCardCBBean> callback) {
        this.legalcertno = legalcertno;
        this.mobile = mobile;
        this.accountName = accountName;
        this.accountno = accountno;
        this.bankcode = bankcode;
        this.callback = callback;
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

    /**
     * The account number is held as a String, so leading zeros and long digit runs pass through
     * unchanged.
     */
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

    public ModulesCallback<AddBindBankCardCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<AddBindBankCardCBBean> callback) {
        this.callback = callback;
    }
}
