/*
 * Holds paging values plus a student id and phone for listing school orders by student, with the
 * callback that receives a PageSchoolOrderByStudentCBBean.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByStudentCBBean;

public class PageSchoolOrderByStudentInput extends InputBeanBase {
    /**
     * The paging values are Strings stored as given, so "10" for the page size stays text and no
     * range is checked.
     */
    private String pageNumber;
    private String pageSize;
    /**
     * The student id and the phone are set independently, and this class does not require either
     * one or check that they match.
     */
    private String studentId;
    private String userPhone;
    /**
     * Lowercase-b spelling, so the accessors are getCallback and setCallback.
     */
    private ModulesCallback<PageSchoolOrderByStudentCBBean> callback;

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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public ModulesCallback<PageSchoolOrderByStudentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<PageSchoolOrderByStudentCBBean> callback) {
        this.callback = callback;
    }
}
