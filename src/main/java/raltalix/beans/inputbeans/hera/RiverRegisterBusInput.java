/*
 * Holds thirteen String fields, including busNo, code, password and userName, plus a callback
 * typed to CallbackBeanBase that is reached through getCallBack and setCallBack. The class only
 * stores values and performs no validation or conversion on any of them.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class RiverRegisterBusInput extends InputBeanBase {
    /**
     * Kept as text, so a value such as "A1234" is stored verbatim, with no case change or
     * trimming.
     */
    private String busNo;
    private String code;
    private String driveCert;
    private String driveLicense;
    private String drivingLicense;
    private String enterLicense;
    private String gradeNo;
    private String maintainNo;
    private String operateLicense;
    private String operateRoadNo;
    /**
     * Shares its name and String type with QueryDriverInfoInput's orderType, yet nothing in either
     * class links the two values.
     */
    private String orderType;
    private String password;
    private String userName;
    /**
     * Uses the base CallbackBeanBase as its type, so a callback expecting a more specific result
     * bean cannot be stored here.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDriveCert() {
        return driveCert;
    }

    public String getDriveLicense() {
        return driveLicense;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getEnterLicense() {
        return enterLicense;
    }

    public String getGradeNo() {
        return gradeNo;
    }

    public String getMaintainNo() {
        return maintainNo;
    }

    public String getOperateLicense() {
        return operateLicense;
    }

    public String getOperateRoadNo() {
        return operateRoadNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
