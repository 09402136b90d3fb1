/*
 * Wraps one int field, hasExpressVillage, inside a nested DataBean reached through getData.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryHasPrinterAndKdjcCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is an int, not a boolean, and it reads 0 if never assigned. No mapping of its
         * values is defined here.
         */
        private int hasExpressVillage;

        public int getHasExpressVillage() {
            return hasExpressVillage;
        }
    }
}
