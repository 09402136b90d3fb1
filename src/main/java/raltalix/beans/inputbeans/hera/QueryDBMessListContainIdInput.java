/*
 * Holds an int id, a hasRead String and a callback typed to QueryDBMessListContainIdCBBean,
 * exposing each through a plain getter and setter.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryDBMessListContainIdCBBean;

public class QueryDBMessListContainIdInput extends InputBeanBase {
    /**
     * A primitive int, so it reads as 0 until setId is called, and an id that was never set cannot
     * be told apart from an id of 0.
     */
    private int id;
    private String hasRead;
    private ModulesCallback<QueryDBMessListContainIdCBBean> callback;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHasRead() {
        return hasRead;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public ModulesCallback<QueryDBMessListContainIdCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryDBMessListContainIdCBBean> callback) {
        this.callback = callback;
    }
}
