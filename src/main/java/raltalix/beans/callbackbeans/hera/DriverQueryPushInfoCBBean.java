/*
 * Response shape for a driver's push-message page: page holds a pageNumber and a list of
 * DriverQueryMessageListCBBean, the class mapped to driver_message_list, so each listed message is
 * also a table row keyed by its id.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class DriverQueryPushInfoCBBean extends CallbackBeanBase {
    private InfoPage page;

    public InfoPage getPage() {
        return page;
    }

    public void setPage(InfoPage page) {
        this.page = page;
    }

    public static class InfoPage implements Serializable {
        private int pageNumber;
        /**
         * setHasRead on these items lets the read flag be changed on the same objects that were
         * received.
         */
        private List<DriverQueryMessageListCBBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<DriverQueryMessageListCBBean> getList() {
            return list;
        }

        public void setList(List<DriverQueryMessageListCBBean> list) {
            this.list = list;
        }
    }
}
