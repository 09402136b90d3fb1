/*
 * Holds a moblieVersion string and a callback typed to ReportedUserSysTypeCBBean, filled either
 * through the two-argument constructor or through the setters after the no-argument one.
 */
package raltalix.beans.inputbeans.poseidon;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.ReportedUserSysTypeCBBean;

public class ReportedUserSysTypeInput extends InputBeanBase {
    private String moblieVersion;
    private ModulesCallback<ReportedUserSysTypeCBBean> callback;

    /**
     * Leaves both fields null until the setters are called.
     */
    public ReportedUserSysTypeInput() {
    }

    /**
     * Assigns both fields directly; null arguments are stored as is.
     */
    public ReportedUserSysTypeInput(String moblieVersion, ModulesCallback<ReportedUserSysTypeCBBean> callback) {
        this.moblieVersion = moblieVersion;
        this.callback = callback;
    }

    public String getMoblieVersion() {
        return moblieVersion;
    }

    public void setMoblieVersion(String moblieVersion) {
        this.moblieVersion = moblieVersion;
    }

    public ModulesCallback<ReportedUserSysTypeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<ReportedUserSysTypeCBBean> callback) {
        this.callback = callback;
    }
}
