/*
 * Holds a vacancy flag as text and a callback parameterised with the base CallbackBeanBase.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class IsVacancyInput extends InputBeanBase {
    /**
     * A String, not a boolean, so any text is accepted; the accessors read getIsVacancy and
     * setIsVacancy.
     */
    private String isVacancy;
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getIsVacancy() {
        return isVacancy;
    }

    public void setIsVacancy(String isVacancy) {
        this.isVacancy = isVacancy;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
