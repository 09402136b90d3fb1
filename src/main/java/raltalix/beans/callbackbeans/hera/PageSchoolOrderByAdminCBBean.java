/*
 * Response shape for a paged list of school orders: page holds pageNumber and a list of orders,
 * each with an id, creation time, a modify flag, and return-home and return-school counts and
 * times. Ids, times and the list are settable, while isCanModify and both counts have getters
 * only.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class PageSchoolOrderByAdminCBBean extends CallbackBeanBase {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean implements Serializable {
        /**
         * pageNumber and list both have setters, so a page can be built by hand as well as
         * received.
         */
        private int pageNumber;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String createTime;
            /**
             * int flag whose values are not named here; unset reads as 0.
             */
            private int isCanModify;
            /**
             * Both counts are ints that cannot be changed through this class; unset reads as 0.
             */
            private int returnHomeCount;
            private int returnSchoolCount;
            /**
             * Times are Strings with setters, so a caller can rewrite the shown value without
             * parsing it.
             */
            private String returnHomeTime;
            private String returnSchoolTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsCanModify() {
                return isCanModify;
            }

            public int getReturnHomeCount() {
                return returnHomeCount;
            }

            public int getReturnSchoolCount() {
                return returnSchoolCount;
            }

            public String getReturnHomeTime() {
                return returnHomeTime;
            }

            public void setReturnHomeTime(String returnHomeTime) {
                this.returnHomeTime = returnHomeTime;
            }

            public String getReturnSchoolTime() {
                return returnSchoolTime;
            }

            public void setReturnSchoolTime(String returnSchoolTime) {
                this.returnSchoolTime = returnSchoolTime;
            }
        }
    }
}
