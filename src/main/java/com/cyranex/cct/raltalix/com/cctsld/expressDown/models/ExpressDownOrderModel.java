/*
 * Holds express-down drafts as a tree. The top level is a list of service stations, and each
 * station names its orgid, name, owning user and phone and carries its own list of waybill
 * entries. Every level implements Serializable, so the whole tree, one station or one entry can
 * travel as an Intent extra. Lists are not created here, so getServiceStation and getOrderList
 * return null until they are set.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.models;

import java.io.Serializable;
import java.util.List;

/**
 * 快递下行草稿：每个收件服务站（按 orgid 与当前用户区分）保存的待提交运单。
 * 整体以 JSON 存入偏好设置（ExpressDownOrderManger），运单列表也会经 Intent 传递。
 */
public class ExpressDownOrderModel implements Serializable {

    private List<ServiceStation> serviceStation;

    public List<ServiceStation> getServiceStation() {
        return serviceStation;
    }

    public void setServiceStation(List<ServiceStation> serviceStation) {
        this.serviceStation = serviceStation;
    }

    public static class ServiceStation implements Serializable {
        private String orgid;
        private String name;
        private String userId;
        private String userPhone;
        private List<OrderList> orderList;

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userPhone has no getter, so it can be read back only through field-level serialization,
         * not through this class's methods.
         */
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

        /**
         * 一个运单号；abnormal 标出服务器判为重复的运单
         */
        public static class OrderList implements Serializable {
            private String orderId;
            /**
             * abnormal defaults to false, so a new entry counts as normal until it is marked.
             */
            private boolean abnormal;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public boolean isAbnormal() {
                return abnormal;
            }

            public void setAbnormal(boolean abnormal) {
                this.abnormal = abnormal;
            }
        }
    }
}
