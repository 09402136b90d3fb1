/*
 * Holds the user phone, a service station id and a callback typed to ToSchoolBusIndexCBBean for
 * the school bus home page call. All three start null and are set only through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;

/**
 * 校车首页初始化调用的输入类
 */
public class ToSchoolBusIndexInput extends InputBeanBase {

    private ModulesCallback<ToSchoolBusIndexCBBean> callback;

    /**
     * Both strings are stored as given, with no format check on the phone.
     */
    private String userPhone;

    private String serviceStationId;




    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getServiceStationId() {
        return serviceStationId;
    }

    public void setServiceStationId(String serviceStationId) {
        this.serviceStationId = serviceStationId;
    }

    public ModulesCallback<ToSchoolBusIndexCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ToSchoolBusIndexCBBean> callback) {
        this.callback = callback;
    }
}
