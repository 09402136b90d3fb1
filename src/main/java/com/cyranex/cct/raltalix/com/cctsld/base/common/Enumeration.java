/*
 * Groups the app's shared enums, plus two static fields for a current evaluate choice and a
 * current userEvaluate choice. Both fields start as null until some code assigns them.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public class Enumeration {
    public static evaluate EVALUATE;
    public static userEvaluate USEREVALUATE;

    public  enum networkState {
        STATE_OK(0, "请求成功"),
        TIMED_OUT(10, "网络异常，请检查网络连接"),
        PARAMETER_ERROR(-1, "参数错误");

        private int index;
        private String value;

        networkState(int index, String value) {
            this.index = index;
            this.value = value;
        }

        /**
         * Returns the value of the first constant whose index equals this constant's index. With
         * the indices 0, 10 and -1 that is always the constant's own message; for example,
         * TIMED_OUT gives its network-error text. The loop always reaches this constant itself, so
         * it never falls through to null. setIndex changes state shared by every user of the
         * constant, and it can make an earlier constant match first.
         */
        @Override
        public String toString() {
            networkState[] allStates = values();
            for (networkState state : allStates) {
                if (state.getIndex() == this.index) {
                    return state.value;
                }
            }
            return null;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    public enum connectedErrorType{
        OUT_TIME,
        NO_NETWORK
    }
    public enum evaluate{
        to_evaluate,
        query_evaluation
    }
    public enum userEvaluate{
        regularBus,
        charteredBus,
        taxi
    }
    public enum userPasswordType{
        UPDATA_PASSWORD,
        FORGET_PASSWORD
    }

    public enum evaluateRequest{
        queryDriverInfo,//查询司机
        rBusEvaluation,//评价
        cBusEvaluation,
        taxiEvaluation,
        queryTaxiEvaluation,
        queryBusEvaluation,
        queryTaxiInfo
    }
    public enum paymentType{
        NATIVE_PAYMENT,
        H5_PAYMENT
    }
}
