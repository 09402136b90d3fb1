/*
 * Wraps one PageBean holding a page number and a list of QueryPageOrderRegularBusRmCBBean entries.
 * The same entry type is the list element of UpdataRegularBusOrderCBBean, so a change to that type
 * affects both.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class QueryPageOrderRegularBusCBBean extends CallbackBeanBase {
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
         * Passed through by reference in both accessors, and pageNumber reads 0 when not set.
         */
        private List<QueryPageOrderRegularBusRmCBBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<QueryPageOrderRegularBusRmCBBean> getList() {
            return list;
        }

        public void setList(List<QueryPageOrderRegularBusRmCBBean> list) {
            this.list = list;
        }
    }
}
