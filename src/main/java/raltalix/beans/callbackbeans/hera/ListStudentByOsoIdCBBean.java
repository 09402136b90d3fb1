/*
 * Carries a list of student records through getRl and setRl and makes them sortable via Comparable
 * on the static, Serializable RlBean. Each record has the same shape as in the class-based student
 * list, except that it holds useType where that one holds ridingType. Fields are reached only
 * through plain accessors. compareTo decides order from the first character of pingying alone.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class ListStudentByOsoIdCBBean extends CallbackBeanBase {

    /**
     * Null until setRl is called. The caller's list object is kept by reference, so sorting or
     * editing it elsewhere changes what getRl returns.
     */
    private List<RlBean> rl;

    public List<RlBean> getRl() {
        return rl;
    }

    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    public static class RlBean implements Serializable,Comparable<RlBean> {
        private String realName;
        private String getOffStationName;
        private String id;
        private String getOffStationId;
        private String addr;
        /**
         * useType and balanceIsFull are unchecked ints, and they read 0 when never set.
         */
        private int useType;
        private int balanceIsFull;
        private double balance;
        private double commonCost;
        /**
         * Cost and balance values are doubles kept exactly as supplied, with no rounding or checks
         * between them.
         */
        private double comfortCost;
        private String pingying;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getGetOffStationId() {
            return getOffStationId;
        }

        public void setGetOffStationId(String getOffStationId) {
            this.getOffStationId = getOffStationId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGetOffStationName() {
            return getOffStationName;
        }

        public void setGetOffStationName(String getOffStationName) {
            this.getOffStationName = getOffStationName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getBalanceIsFull() {
            return balanceIsFull;
        }

        public void setBalanceIsFull(int balanceIsFull) {
            this.balanceIsFull = balanceIsFull;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCommonCost() {
            return commonCost;
        }

        public void setCommonCost(double commonCost) {
            this.commonCost = commonCost;
        }

        public double getComfortCost() {
            return comfortCost;
        }

        public void setComfortCost(double comfortCost) {
            this.comfortCost = comfortCost;
        }

        public String getPingying() {
            return pingying;
        }

        public void setPingying(String pingying) {
            this.pingying = pingying;
        }

        // Orders students by the first letter of their pinyin initial.
        @Override
        public int compareTo(RlBean s) {
            // Requires a non-null, non-empty pingying on both records. Otherwise charAt(0) or the
            // method call throws before any comparison is made.
            char thisPinying = this.getPingying().charAt(0);
            char thatPinying = s.getPingying().charAt(0);
            // Comparison is on raw character codes, not on alphabet position ignoring case. "wang"
            // against "Zhao" gives 'w' (119) > 'Z' (90), so "wang" sorts after.
            int thisPin = Integer.valueOf(thisPinying);
            int thatPin = Integer.valueOf(thatPinying);
            if (thisPin > thatPin) {
                return 1;
            }
            if (thisPin < thatPin) {
                return -1;
            }
            // Only the first character is examined, so "chen" and "cui" tie at 0, and their
            // relative order after sorting is the order they arrived in when a stable sort is
            // used.
            return 0;
        }

    }
}
