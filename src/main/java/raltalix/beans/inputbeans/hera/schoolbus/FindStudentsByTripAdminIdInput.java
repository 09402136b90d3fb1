/*
 * Request for listing the students under a school-bus admin, optionally narrowed by a name
 * keyword. It also holds a callback typed to FindStudentsByTripAdminIdCBBean. Both strings are
 * stored exactly as given.
 */
package raltalix.beans.inputbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

public class FindStudentsByTripAdminIdInput extends InputBeanBase {
    /**
     * 校车管理员id
     */
    private String tripAdminId;

    /**
     * 学生名字关键字（传空为查询全部）
     */
    private String keyword;

    /**
     * Stored only; this class does not call it.
     */
    private ModulesCallback<FindStudentsByTripAdminIdCBBean> callback;

    public String getTripAdminId() {
        return tripAdminId;
    }

    public void setTripAdminId(String tripAdminId) {
        this.tripAdminId = tripAdminId;
    }

    /**
     * Returned as set. A null keyword is not turned into an empty string here.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ModulesCallback<FindStudentsByTripAdminIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindStudentsByTripAdminIdCBBean> callback) {
        this.callback = callback;
    }


}
