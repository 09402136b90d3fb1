/*
 * Same field layout as the free-ride page bean but with a callback typed to UserQueryOrderCBBean;
 * page number, page size and order type are plain strings stored without checks.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.UserQueryOrderCBBean;

public class UserQueryOrderInput extends InputBeanBase {
    /**
     * Because paging is kept as strings, the bean keeps whatever text it is given, including null,
     * and performs no conversion itself.
     */
    private String pageNumber;
    private String pageSize;
    private String orderType;
    private ModulesCallback<UserQueryOrderCBBean> callBack;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Note the getCallBack/setCallBack spelling with a capital B.
     */
    public ModulesCallback<UserQueryOrderCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<UserQueryOrderCBBean> callBack) {
        this.callBack = callBack;
    }
}
