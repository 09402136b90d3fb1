/*
 * Carries page number and page size strings with a callback typed to ListUserCharterOrderCBBean;
 * it has no order-type field, unlike the other paged query beans.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderCBBean;

public class ListUserCharterOrderInput extends InputBeanBase {
    /**
     * Paging values stay as text, so the bean neither parses nor defaults them; a field never set
     * reads back as null.
     */
    private String pageNumber;
    private String pageSize;
    private ModulesCallback<ListUserCharterOrderCBBean> callback;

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

    public ModulesCallback<ListUserCharterOrderCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ListUserCharterOrderCBBean> callback) {
        this.callback = callback;
    }
}
