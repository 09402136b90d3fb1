/*
 * Response shape for one page of income details: data holds totalPage and a list of records, each
 * with an operation type, remark, amount, time and order number. The list can be replaced through
 * setList, but record fields are read-only.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class PageIncomeDetailCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Total page count; 0 when unset, which a caller looping up to it would treat as no pages.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * int code whose meanings are not defined here.
             */
            private int operType;
            private String remark;
            /**
             * An int, so only whole numbers can be held; a fractional amount cannot be stored.
             */
            private int operBalance;
            private String operTime;
            private String operOrderNo;

            public int getOperType() {
                return operType;
            }

            public String getRemark() {
                return remark;
            }

            public int getOperBalance() {
                return operBalance;
            }

            public String getOperTime() {
                return operTime;
            }

            public String getOperOrderNo() {
                return operOrderNo;
            }
        }
    }
}
