/*
 * Wrapper around a list of UserQueryFreeRideListCBBean, set and read through its single setter and
 * getter.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class GetAllDBRegularBusOrderCBBean extends CallbackBeanBase {
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through the getter.
     */
    private List<UserQueryFreeRideListCBBean> listCBBeen;

    public List<UserQueryFreeRideListCBBean> getListCBBeen() {
        return listCBBeen;
    }

    public void setListCBBeen(List<UserQueryFreeRideListCBBean> listCBBeen) {
        this.listCBBeen = listCBBeen;
    }
}
