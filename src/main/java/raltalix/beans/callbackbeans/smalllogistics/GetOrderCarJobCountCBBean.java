/*
 * Wraps a single int order count inside a nested DataBean, which is reached through getData.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class GetOrderCarJobCountCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it reads 0 when never assigned, even while data itself may be
         * null.
         */
        private int orderCount;

        public int getOrderCount() {
            return orderCount;
        }
    }
}
