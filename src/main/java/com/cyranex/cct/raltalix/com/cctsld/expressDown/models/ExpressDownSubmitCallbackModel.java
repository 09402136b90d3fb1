/*
 * Read-only result of changing an order. rc and rmsg carry the result code and message, and data
 * wraps a single type string. All values are fixed in the constructors and read only through
 * getters.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.models;

/**
 * 修改快递下行订单的结果，经 EventBus 交给 MainActivity，再以 JSON 回传给 JS 页面
 */
public class ExpressDownSubmitCallbackModel {

    private String rc;
    private String rmsg;
    private DataBean data;

    public ExpressDownSubmitCallbackModel(String rc, String rmsg, DataBean data) {
        this.rc = rc;
        this.rmsg = rmsg;
        this.data = data;
    }

    public String getRc() {
        return rc;
    }

    public String getRmsg() {
        return rmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;

        public DataBean(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
