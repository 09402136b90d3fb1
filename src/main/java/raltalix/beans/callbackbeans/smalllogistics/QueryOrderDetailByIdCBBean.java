/*
 * A result type carrying one order's details in a nested DataBean, all as strings. The details are
 * the sender's and receiver's names, phones and addresses, a separate accept address, a goods type
 * name and a ship number. The outer data reference and every DataBean field have both a getter and
 * a setter. Callers can therefore build, edit or replace the detail themselves, not only read it.
 * No setter checks format or emptiness, so each field holds exactly what was last passed in.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryOrderDetailByIdCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference. Passing null clears it, and later getData calls then
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String toAddress;
        private String fromAddress;
        /**
         * This field is separate from toAddress and is set on its own; nothing here keeps the two
         * in step.
         */
        private String toAcceptAddress;
        private String goodsTypeName;
        /**
         * A plain string whose format is not checked or normalised here.
         */
        private String shipNo;
        private String toUserName;
        private String toPhone;
        private String fromUserName;
        private String fromPhone;
        /**
         * This field is kept separately from toUserName, and either one can be set without the
         * other.
         */
        private String toName;

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getToAcceptAddress() {
            return toAcceptAddress;
        }

        public void setToAcceptAddress(String toAcceptAddress) {
            this.toAcceptAddress = toAcceptAddress;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToPhone() {
            return toPhone;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = toPhone;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getFromPhone() {
            return fromPhone;
        }

        public void setFromPhone(String fromPhone) {
            this.fromPhone = fromPhone;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }
    }
}
