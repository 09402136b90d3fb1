/*
 * Wraps a single int count inside a nested DataBean, which is reached through getData.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class AcceptOrderTransferCountCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it reads 0 when never assigned. The data reference above, by
         * contrast, stays null.
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
