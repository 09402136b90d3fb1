/*
 * A result type for a saved order. Its DataBean holds an order id, a ship number, a date string,
 * sender and receiver names, an int count and a list of item strings, all read-only through
 * getters.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class SaveOrderForCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Implements Serializable, so Java serialization can write the whole DataBean. This succeeds
     * only if the List instance held in itemList is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private String shipNo;
        private String orderDate;
        /**
         * Nothing here ties count to the size of itemList; the two are read separately. This field
         * defaults to 0 when never assigned.
         */
        private int count;
        private String fromName;
        private String toName;
        private List<String> itemList;

        public String getOrderId() {
            return orderId;
        }

        public String getShipNo() {
            return shipNo;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public int getCount() {
            return count;
        }

        public String getFromName() {
            return fromName;
        }

        public String getToName() {
            return toName;
        }

        public List<String> getItemList() {
            return itemList;
        }
    }
}
