/*
 * Gathers the fields of a student record edit: the student's identity and contact details, the
 * drop-off station, the trip admin, the parent's contact and the school. It also holds the
 * callback that receives an EditStudentCBBean. All fields are Strings that start null, and the
 * setters store values as given. Nothing here checks the values or relates one field to another,
 * so any combination can be set.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.EditStudentCBBean;

public class EditStudentInput extends InputBeanBase {
    /**
     * Identifies the record being edited; the other fields carry the new values for it.
     */
    private String studentId;
    private String userPhone;
    private String realName;
    /**
     * Held as text with no format check in this class.
     */
    private String identity;
    private String sex;
    private String addr;
    /**
     * Because the field name itself begins with get, its accessors read getGetOffStationId and
     * setGetOffStationId.
     */
    private String getOffStationId;
    /**
     * An id for the trip admin, stored as text; the same kind of value is the paging filter in
     * PageSchoolOrderByAdminInput.
     */
    private String tripAdminId;
    /**
     * The parent's phone and name are separate from the student's userPhone and realName, and each
     * pair is set independently.
     */
    private String parentUserPhone;
    private String parentRealName;
    /**
     * Kept as text; this class does not tie it to the station or the admin id.
     */
    private String schoolId;
    /**
     * Spelled callback, so the accessors are getCallback and setCallback.
     */
    private ModulesCallback<EditStudentCBBean> callback;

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getGetOffStationId() {
        return getOffStationId;
    }

    public void setGetOffStationId(String getOffStationId) {
        this.getOffStationId = getOffStationId;
    }

    public String getTripAdminId() {
        return tripAdminId;
    }

    public void setTripAdminId(String tripAdminId) {
        this.tripAdminId = tripAdminId;
    }

    public String getParentUserPhone() {
        return parentUserPhone;
    }

    public void setParentUserPhone(String parentUserPhone) {
        this.parentUserPhone = parentUserPhone;
    }

    public String getParentRealName() {
        return parentRealName;
    }

    public void setParentRealName(String parentRealName) {
        this.parentRealName = parentRealName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public ModulesCallback<EditStudentCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<EditStudentCBBean> callback) {
        this.callback = callback;
    }
}
