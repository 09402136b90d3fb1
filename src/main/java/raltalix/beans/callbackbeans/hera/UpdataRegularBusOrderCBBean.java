/*
 * Holds a list of QueryPageOrderRegularBusRmCBBean entries, the same type used in
 * QueryPageOrderRegularBusCBBean's page, stored and returned by reference.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class UpdataRegularBusOrderCBBean extends CallbackBeanBase {
    private List<QueryPageOrderRegularBusRmCBBean> list;

    public List<QueryPageOrderRegularBusRmCBBean> getList() {
        return list;
    }

    public void setList(List<QueryPageOrderRegularBusRmCBBean> list) {
        this.list = list;
    }
}
