/*
 * Carries page number, page size and order type, each as a String, on an InputBeanBase subclass;
 * unlike the neighbouring query beans it has no callback field.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;

public class UserQueryCharterOrderInput extends InputBeanBase {
    /**
     * Paging values are strings, so "0", "-1" or non-numeric text is accepted here unchanged.
     */
    private String pageNumber;
    private String pageSize;
    private String orderType;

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
}
