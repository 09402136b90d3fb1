/*
 * A result type that nests two parts under getData. The first is one InboxBean with three string
 * fields. The second is a list of ListBean entries, and each entry holds a single item number
 * string. Every field is read-only, since no class here defines a setter.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class GetReviseOrderInfoCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InboxBean inbox;
        /**
         * This list may be null or empty, so code that iterates it must handle both cases.
         */
        private List<ListBean> list;

        public InboxBean getInbox() {
            return inbox;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds one target's id, name and organisation name. The three fields are independent, and
         * nothing keeps them consistent with each other.
         */
        public static class InboxBean {
            private String toId;
            private String toName;
            private String orgToName;

            public String getToId() {
                return toId;
            }

            public String getToName() {
                return toName;
            }

            public String getOrgToName() {
                return orgToName;
            }
        }

        /**
         * Carries only an item number string, so the list above amounts to a sequence of item
         * numbers.
         */
        public static class ListBean {
            private String itemNo;

            public String getItemNo() {
                return itemNo;
            }
        }
    }
}
