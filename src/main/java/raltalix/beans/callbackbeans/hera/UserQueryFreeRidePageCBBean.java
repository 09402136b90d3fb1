/*
 * Wraps one PageBean with a page number and a list of UserQueryFreeRideListCBBean entries. When
 * unset, page is null, pageNumber is 0 and the list is null.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class UserQueryFreeRidePageCBBean extends CallbackBeanBase {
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
         * Both accessors share this reference, so changing the returned list changes the bean.
         */
        private List<UserQueryFreeRideListCBBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<UserQueryFreeRideListCBBean> getList() {
            return list;
        }

        public void setList(List<UserQueryFreeRideListCBBean> list) {
            this.list = list;
        }
    }
}
