/*
 * Holds one DataBean with a settlement fee, a split order number, a description and a time.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

public class QuerySetElementInfoCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * DataBean has only getters, so its fields are filled by reflection or deserialization.
         * The fee is an int, so it holds whole units only and reads 0 when absent.
         */
        private int settlementFee;
        private String splitOrderNo;
        private String settlementDesc;
        private String settlementTime;

        public int getSettlementFee() {
            return settlementFee;
        }

        public String getSplitOrderNo() {
            return splitOrderNo;
        }

        public String getSettlementDesc() {
            return settlementDesc;
        }

        public String getSettlementTime() {
            return settlementTime;
        }
    }
}
