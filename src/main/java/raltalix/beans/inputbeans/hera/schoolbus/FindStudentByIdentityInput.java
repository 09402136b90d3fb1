/*
 * Request for looking up a student on behalf of a school-bus admin. It takes the admin id and one
 * identity string, plus a callback typed to FindStudentByIdentityCBBean. Both values are plain
 * strings, and nothing here checks them.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentByIdentityCBBean;

public class FindStudentByIdentityInput extends InputBeanBase {
    /**
     * 校车管理员id
     */
    private String tripAdminId;

    /**
     * 身份标识：现在条件：学生卡，或者学生姓名
     */
    private String identity;

    /**
     * Only held by the bean, never invoked by it.
     */
    private ModulesCallback<FindStudentByIdentityCBBean> callback;

    /**
     * One field serves for both a student card and a name, and nothing here marks which kind it
     * contains.
     */
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }


    public String getTripAdminId() {
        return tripAdminId;
    }

    public void setTripAdminId(String tripAdminId) {
        this.tripAdminId = tripAdminId;
    }

    public ModulesCallback<FindStudentByIdentityCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindStudentByIdentityCBBean> callback) {
        this.callback = callback;
    }
}
