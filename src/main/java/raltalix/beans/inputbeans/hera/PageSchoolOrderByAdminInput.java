/*
 * Holds paging values and a trip admin id for listing school orders by admin, plus the callback
 * that receives a PageSchoolOrderByAdminCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByAdminCBBean;

public class PageSchoolOrderByAdminInput extends InputBeanBase {
    /**
     * The paging values are Strings stored as given and never parsed here, so a value such as "1"
     * reaches the consumer as text.
     */
    private String pageNumber;
    private String pageSize;
    /**
     * The admin filter, kept as text and independent of the paging fields.
     */
    private String tripAdminId;
    /**
     * Lowercase-b spelling, so the accessors are getCallback and setCallback.
     */
    private ModulesCallback<PageSchoolOrderByAdminCBBean> callback;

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

    public String getTripAdminId() {
        return tripAdminId;
    }

    public void setTripAdminId(String tripAdminId) {
        this.tripAdminId = tripAdminId;
    }

    public ModulesCallback<PageSchoolOrderByAdminCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<PageSchoolOrderByAdminCBBean> callback) {
        this.callback = callback;
    }
}
