/*
 * Holds an orgId, a keyword and the callback for a FindByAdcodeAndKeyWordCBBean answer, all with
 * plain getters and setters.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;

public class FindByAdcodeAndKeyWordInput extends InputBeanBase {
    /**
     * The area is given as orgId; it and keyWord are stored as passed, so one that is never set
     * stays null.
     */
    private String orgId;
    private String keyWord;
    private ModulesCallback<FindByAdcodeAndKeyWordCBBean> callback;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ModulesCallback<FindByAdcodeAndKeyWordCBBean> getCallback() {
        return callback;
    }

    /**
     * Replaces any earlier callback, because the bean keeps only one.
     */
    public void setCallback(ModulesCallback<FindByAdcodeAndKeyWordCBBean> callback) {
        this.callback = callback;
    }
}
