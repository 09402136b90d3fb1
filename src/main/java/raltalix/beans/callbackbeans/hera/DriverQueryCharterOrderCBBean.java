/*
 * Response shape for a driver's charter-order page: page holds a pageNumber and a list of
 * DriverQueryCharterOrderListCBBean, the class mapped to the driver_charteredbus_orders table. The
 * same objects therefore serve both as page items and as table rows.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class DriverQueryCharterOrderCBBean extends CallbackBeanBase {
    private OrderPage page;

    public OrderPage getPage() {
        return page;
    }

    public void setPage(OrderPage page) {
        this.page = page;
    }

    public static class OrderPage implements Serializable {
        /**
         * int page index; whether counting starts at 0 or 1 is not fixed here.
         */
        private int pageNumber;
        private List<DriverQueryCharterOrderListCBBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<DriverQueryCharterOrderListCBBean> getList() {
            return list;
        }

        public void setList(List<DriverQueryCharterOrderListCBBean> list) {
            this.list = list;
        }
    }
}
