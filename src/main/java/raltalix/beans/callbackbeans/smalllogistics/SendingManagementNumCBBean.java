/*
 * Wraps a single int number inside a nested DataBean, which is reached through getData.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class SendingManagementNumCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads 0 when never assigned, which looks the same as a real zero.
         */
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
