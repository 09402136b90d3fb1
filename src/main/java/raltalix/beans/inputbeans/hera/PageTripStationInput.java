/*
 * Holds page number, page size and school id as Strings, plus a callback typed only to the base
 * CallbackBeanBase, so a result delivered through it carries no type more specific than that base.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class PageTripStationInput extends InputBeanBase {
    private String pageNumber;
    private String pageSize;
    private String schoolId;
    /**
     * Null until setCallback is called, since no constructor assigns it.
     */
    private ModulesCallback<CallbackBeanBase> callback;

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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public ModulesCallback<CallbackBeanBase> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CallbackBeanBase> callback) {
        this.callback = callback;
    }
}
