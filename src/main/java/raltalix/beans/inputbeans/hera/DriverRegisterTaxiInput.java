/*
 * Collects the user name, password, code and order type for a driver taxi registration request,
 * plus a callback typed to the base CallbackBeanBase. Every field starts null, and each setter
 * replaces the stored value with no checks.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class DriverRegisterTaxiInput extends InputBeanBase {
    private String userName;
    /**
     * Stored and returned as the exact String passed in, like the other fields.
     */
    private String password;
    private String code;
    /**
     * Plain text, not checked against any set of values here.
     */
    private String orderType;
    /**
     * Spelled callBack, so the accessors are getCallBack and setCallBack.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
