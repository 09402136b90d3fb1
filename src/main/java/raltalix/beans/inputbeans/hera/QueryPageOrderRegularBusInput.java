/*
 * Holds a page number and a page size as Strings and a callback typed to
 * QueryPageOrderRegularBusCBBean. The paging values travel as text, and the result arrives as that
 * specific bean type.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusCBBean;

public class QueryPageOrderRegularBusInput extends InputBeanBase {
    /**
     * No default is applied; an unset page number stays null.
     */
    private String pageNumber;
    private String pageSize;
    private ModulesCallback<QueryPageOrderRegularBusCBBean> callback;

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

    public ModulesCallback<QueryPageOrderRegularBusCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryPageOrderRegularBusCBBean> callback) {
        this.callback = callback;
    }
}
