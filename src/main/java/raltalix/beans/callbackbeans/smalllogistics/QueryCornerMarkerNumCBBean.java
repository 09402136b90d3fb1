/*
 * A result type holding a list of pairs, where each pair is an int type and an int count.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryCornerMarkerNumCBBean extends CallbackBeanBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        /**
         * Both ints default to 0 when unassigned. That means a count of 0 can't be told apart from
         * a missing one.
         */
        private int count;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }
}
