/*
 * Holds a single boolean, showRedDot, which stays false until setShowRedDot is called.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryDBMessListContainIdCBBean extends CallbackBeanBase {
    private boolean showRedDot;

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
