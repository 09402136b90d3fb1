/*
 * Wraps one PageBean with a page number and a list of UserQueryOrderListCBBean rows. That row type
 * is also mapped to the ORMLite table user_taxi_orders, keyed by orderId.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class UserQueryOrderCBBean extends CallbackBeanBase {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean implements Serializable {
        private int pageNumber;
        /**
         * Rows with the same orderId are not merged here, so duplicates remain in the list as
         * given.
         */
        private List<UserQueryOrderListCBBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<UserQueryOrderListCBBean> getList() {
            return list;
        }

        public void setList(List<UserQueryOrderListCBBean> list) {
            this.list = list;
        }
    }
}
