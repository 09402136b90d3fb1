/*
 * Carries a callback result whose payload is a list of DataBean entries, each a student record
 * with balance, two costs, a drop-off station and display fields. The list stays null until
 * setData runs. It is stored as given, so later edits to that list by the caller show through
 * getData. DataBean fields are only primitives and Strings with plain accessors, and no value is
 * checked or derived from another.
 */
package raltalix.beans.callbackbeans.hera.schoolbus;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class FindStudentsByTripAdminIdCBBean  extends CallbackBeanBase {


    /**
     * 说明：按管理员的登陆返回学生。
     */
    private List<DataBean> data;

    /**
     * May return null when no list was set; an empty list and a missing list are different cases
     * for callers.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable works for the whole entry because every field is a primitive or a String.
     */
    public static class DataBean implements Serializable{

        /**
         * Money values use double, so summing balances or costs can pick up binary rounding; for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private String realName;
        /**
         * An int, not a boolean; an unset value reads 0, and setBalanceIsFull accepts any int.
         */
        private int balanceIsFull;
        private String getOffStationId;
        private double commonCost;
        private double comfortCost;
        private String id;
        private String getOffStationName;
        private String addr;
        private String pingying;
        /**
         * Unset ridingType reads 0, so 0 cannot mark a missing value.
         */
        private int ridingType;
        /**
         * The field is named isShow, but its accessors are isShow() and setShow(), so
         * bean-property tools see a property called show.
         */
        private boolean isShow;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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

        public String getGetOffStationId() {
            return getOffStationId;
        }

        public void setGetOffStationId(String getOffStationId) {
            this.getOffStationId = getOffStationId;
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

        public boolean isShow() {
            return isShow;
        }

        /**
         * No this. is needed here because the parameter is named show and does not shadow the
         * isShow field.
         */
        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
