/*
 * Carries only the callback for the printer query. It has no no-argument constructor, so the
 * callback is supplied when the bean is created and can be swapped later.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.smalllogistics.QueryHasPrinterAndKdjcCBBean;

public class QueryHasPrinterAndKdjcInput extends InputBeanBase {
    private ModulesCallback<QueryHasPrinterAndKdjcCBBean> callback;

    /**
     * Being the only constructor, it makes every instance start with the callback it is given.
     */
    public QueryHasPrinterAndKdjcInput(ModulesCallback<QueryHasPrinterAndKdjcCBBean> callback) {
        this.callback = callback;
    }

    public ModulesCallback<QueryHasPrinterAndKdjcCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<QueryHasPrinterAndKdjcCBBean> callback) {
        this.callback = callback;
    }
}
