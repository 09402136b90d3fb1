/*
 * Pairs an id card string with a callback typed to VerifyStudentIdCBBean. The constructor sets
 * both, and the setters can replace them without validation.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.VerifyStudentIdCBBean;

/**
 * 验证学生ID的输入参数类
 */
public class VerifyStudentIdInput extends InputBeanBase {

    /**
     * Stored as a String, so leading zeros or letters are kept exactly as given.
     */
    private String idCard;

    private ModulesCallback<VerifyStudentIdCBBean> callback;

    public VerifyStudentIdInput(String idCard, ModulesCallback<VerifyStudentIdCBBean> callback){
        this.idCard = idCard;
        this.callback = callback;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public ModulesCallback<VerifyStudentIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<VerifyStudentIdCBBean> callback) {
        this.callback = callback;
    }

}
