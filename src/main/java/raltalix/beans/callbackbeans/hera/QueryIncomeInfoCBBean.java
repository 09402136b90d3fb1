/*
 * Holds an income summary as plain data: an outer holder with one nested record of three int
 * balances and an optional nested error record. Every value is set and read through setters and
 * getters with no checks or arithmetic linking the fields.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryIncomeInfoCBBean extends CallbackBeanBase {
    /**
     * Null until setData is called, so callers must check getData() before reading balances.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three balances are int and default to 0; nothing enforces that countBalance equals
         * arrivalBalance plus noBalance.
         */
        private int arrivalBalance;
        private int countBalance;
        /**
         * Nested error record; it stays null unless set, so a present DataBean may still have no
         * error details.
         */
        private ErrorBean error;
        private int noBalance;

        public int getArrivalBalance() {
            return arrivalBalance;
        }

        public void setArrivalBalance(int arrivalBalance) {
            this.arrivalBalance = arrivalBalance;
        }

        public int getCountBalance() {
            return countBalance;
        }

        public void setCountBalance(int countBalance) {
            this.countBalance = countBalance;
        }

        public ErrorBean getError() {
            return error;
        }

        public void setError(ErrorBean error) {
            this.error = error;
        }

        public int getNoBalance() {
            return noBalance;
        }

        public void setNoBalance(int noBalance) {
            this.noBalance = noBalance;
        }

        public static class ErrorBean {
            private String csPhone;
            private String errorMsg;
            private String msgTime;

            public String getCsPhone() {
                return csPhone;
            }

            public void setCsPhone(String csPhone) {
                this.csPhone = csPhone;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }
    }
}
