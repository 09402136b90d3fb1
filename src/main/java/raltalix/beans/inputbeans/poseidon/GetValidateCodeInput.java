/*
 * Carries a phone number, a code purpose and the callback for a validate-code request. It can be
 * built empty and filled by setters, or set up at once through the three-argument constructor. The
 * nested CodeType gives each purpose a fixed integer.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.GetValidateCodeCBBean;

public class GetValidateCodeInput extends InputBeanBase {

    private String phone;

    private CodeType type;

    private ModulesCallback<GetValidateCodeCBBean> callback;

    public GetValidateCodeInput() {

    }

    /**
     * Takes the callback without a type argument, so the typed field accepts whatever callback the
     * caller passes.
     */
    public GetValidateCodeInput(String phone, CodeType type, ModulesCallback callback) {
        this.phone = phone;
        this.type = type;
        this.callback = callback;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CodeType getType() {
        return type;
    }

    public void setType(CodeType type) {
        this.type = type;
    }

    public ModulesCallback<GetValidateCodeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<GetValidateCodeCBBean> callback) {
        this.callback = callback;
    }

    /**
     * Each constant carries its own number, from 2 to 6 in declaration order.
     */
    public enum CodeType {
        TYPE_PHONE_REGISTER(2),
        TYPE_PHONE_PWD(3),
        TYPE_MODIFY_PHONE(4),
        TYPE_LOGIN(5),
        TYPE_PAYMENT_SECURITY_VERIFICATION(6);

        /**
         * Differs from the ordinal, which starts at 0, so TYPE_LOGIN gives 5 here but 3 from
         * ordinal(); code that needs the number calls getCodeType.
         */
        private int codeType;

        CodeType(int codeType) {
            this.codeType = codeType;
        }

        public int getCodeType() {
            return codeType;
        }
    }
}
