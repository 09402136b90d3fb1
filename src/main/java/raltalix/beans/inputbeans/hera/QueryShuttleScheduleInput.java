/*
 * Holds six String inputs (startAdd, endAdd, startTime, pageNumber, pageSize and isShow) and a
 * callback typed to CallbackBeanBase. No field depends on another, and nothing is validated.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class QueryShuttleScheduleInput extends InputBeanBase {
    private String startAdd;
    private String endAdd;
    /**
     * A String, so the time is kept in whatever text format the caller uses; no parsing or
     * time-zone handling happens here.
     */
    private String startTime;
    private String pageNumber;
    private String pageSize;
    /**
     * Held as text rather than a boolean, so nothing in this class gives it a meaning.
     */
    private String isShow;
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
