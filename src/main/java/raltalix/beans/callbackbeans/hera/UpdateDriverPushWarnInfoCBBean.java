/*
 * Holds a list of DriverQueryMessageListCBBean entries. getList and setList pass the same list
 * reference, which stays null until set.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class UpdateDriverPushWarnInfoCBBean extends CallbackBeanBase {
    private List<DriverQueryMessageListCBBean> list;

    public List<DriverQueryMessageListCBBean> getList() {
        return list;
    }

    public void setList(List<DriverQueryMessageListCBBean> list) {
        this.list = list;
    }
}
