/*
 * Carries a list of student records, each an RlBean, through getRl and setRl, and lets that list
 * be sorted because RlBean implements Comparable. The data fields of RlBean are set and read only
 * through plain accessors. compareTo is its single piece of logic and looks at just the first
 * character of pingying. RlBean is static and Serializable, so records can be created without an
 * outer bean and written with Java serialization, since all of its fields are Strings or
 * primitives.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class ListStudentByClassIdCBBean extends CallbackBeanBase {

    /**
     * Null until setRl runs. The list passed in is stored and returned as is, so sorting the list
     * obtained from getRl reorders the caller's list as well.
     */
    private List<RlBean> rl;

    public List<RlBean> getRl() {
        return rl;
    }

    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    public static class RlBean implements Serializable , Comparable<RlBean>{

        private String realName;
        private String getOffStationName;
        private String id;
        private String pingying;
        private String getOffStationId;
        private String addr;
        /**
         * balanceIsFull and ridingType are plain ints with no checks here, so any value is kept
         * and an unset one reads 0.
         */
        private int balanceIsFull;
        private double balance;
        private int ridingType;
        /**
         * commonCost, comfortCost and balance are doubles stored as given. Nothing here relates
         * balance to either cost.
         */
        private double commonCost;
        private double comfortCost;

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

        public String getPingying() {
            return pingying;
        }

        public void setPingying(String pingying) {
            this.pingying = pingying;
        }

        public int getRidingType() {
            return ridingType;
        }

        public void setRidingType(int ridingType) {
            this.ridingType = ridingType;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getBalanceIsFull() {
            return balanceIsFull;
        }

        public void setBalanceIsFull(int balanceIsFull) {
            this.balanceIsFull = balanceIsFull;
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

        // Orders students by the first letter of their pinyin initial.
        @Override
        public int compareTo(RlBean s) {
            // Both pingying values must be non-null and non-empty. A null throws
            // NullPointerException, and an empty string throws StringIndexOutOfBoundsException,
            // which aborts a sort midway.
            char thisPinying = this.getPingying().charAt(0);
            char thatPinying = s.getPingying().charAt(0);
            // The char widens to its UTF-16 code. For example, 'z' (122) against 'l' (108) returns
            // 1, and case matters: 'Z' (90) sorts before 'a' (97).
            int thisPin = Integer.valueOf(thisPinying);
            int thatPin = Integer.valueOf(thatPinying);
            if (thisPin > thatPin) {
                return 1;
            }
            if (thisPin < thatPin) {
                return -1;
            }
            // Names sharing a first character compare equal; for example, "li" and "liu" give 0. A
            // stable sort such as Collections.sort therefore keeps such records in their incoming
            // order.
            return 0;
        }
    }
}
