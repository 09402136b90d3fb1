/*
 * Holds a car number, a car color and a callback typed to QueryDriverPhoneRegionCBBean. All three
 * are supplied at construction and can be replaced later through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryDriverPhoneRegionCBBean;

public class QueryDriverPhoneRegionInput extends InputBeanBase {
    private String carNo;
    private String carColor;
    private ModulesCallback<QueryDriverPhoneRegionCBBean> callback;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with all three values. Any of them may be null, since none is checked.
     */
    public QueryDriverPhoneRegionInput(String carNo, String carColor, ModulesCallback<QueryDriverPhoneRegionCBBean> callback) {
        this.carNo = carNo;
        this.carColor = carColor;
        this.callback = callback;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public ModulesCallback<QueryDriverPhoneRegionCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryDriverPhoneRegionCBBean> callback) {
        this.callback = callback;
    }
}
