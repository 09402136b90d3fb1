/*
 * Serializable holder for a scan lookup result: a maximum input length, a list of DataBean
 * entries, and a courier URL string. Each entry pairs a courier code, a courier name and a
 * tracking number. DataBean implements Serializable too, because serializing this object also
 * writes every list element.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import java.io.Serializable;
import java.util.List;

/**
 *  扫一扫  获取 物流编码匹配的物流公司
 */
public class ScanOrderNumEntity implements Serializable {
    /**
     * 最大限制输入
     */
    private int maxlength;
    /**
     * 扫描之后的物流信息
     */
    private List<DataBean> data;
    /**
     * Stored as given, with no format check on set.
     */
    private String expressCompanyUrl;

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    /**
     * Returns the stored list itself, so callers who edit it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getExpressCompanyUrl() {
        return expressCompanyUrl;
    }

    public void setExpressCompanyUrl(String expressCompanyUrl) {
        this.expressCompanyUrl = expressCompanyUrl;
    }

    /**
     * Static, so entries can be created and deserialized without an outer instance.
     */
    public static class DataBean implements Serializable{
        /**
         * 快递公司代码
         */
        private String itemExpressId;
        /**
         * 快递公司名称
         */
        private String itemExpressName;
        /**
         * 快递公司单号
         */
        private String itemNo;

        public String getItemExpressId() {
            return itemExpressId;
        }

        public void setItemExpressId(String itemExpressId) {
            this.itemExpressId = itemExpressId;
        }

        public String getItemExpressName() {
            return itemExpressName;
        }

        public void setItemExpressName(String itemExpressName) {
            this.itemExpressName = itemExpressName;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }
    }
}
