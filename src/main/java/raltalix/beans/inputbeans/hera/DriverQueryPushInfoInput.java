/*
 * Bundles the order type, paging values and callback for a driver's push-info query; the result
 * type bound to the callback is DriverQueryPushInfoCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.DriverQueryPushInfoCBBean;

public class DriverQueryPushInfoInput extends InputBeanBase {
    private String orderType;
    /**
     * Like pageSize below, this is a String that is stored and returned unchanged; a non-numeric
     * value passes through this bean as is.
     */
    private String pageNumber;
    private String pageSize;
    /**
     * Spelled callBack, so callers use getCallBack and setCallBack.
     */
    private ModulesCallback<DriverQueryPushInfoCBBean> callBack;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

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

    public ModulesCallback<DriverQueryPushInfoCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<DriverQueryPushInfoCBBean> callBack) {
        this.callBack = callBack;
    }
}
