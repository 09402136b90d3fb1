/*
 * Holds the detail of one order with the same outer layout as the user detail bean: an outer
 * holder with one DataBean. That DataBean carries sender and receiver fields, goods figures, a
 * list of operation records and a list of statistics groups. Each OrderItemStatisticsBean in turn
 * holds a list of ListBean entries, which gives three levels of nesting below DataBean. Every
 * accessor stores or returns its field unchanged, with no checks and no copying, and unset fields
 * hold null or 0. Unlike the user detail bean, each side has one name field and no user name or
 * phone, and goodsWeight is text.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

/**
 * Its only own state is the data slot. The implicit constructor leaves that slot null until
 * setData is called.
 */
public class QueryOrderVillageDetailByIdCBBean extends CallbackBeanBase {

    private DataBean data;

    /**
     * Returns the held DataBean by reference, so changes made through it show up in this bean too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder that is filled field by field through its setters. No field depends on
     * another, and any field never set keeps its default.
     */
    public static class DataBean {

        private String orderId;
        private String orderNo;
        /**
         * An int flag with no mapping of its values shown, reading 0 when unset. Nothing here ties
         * it to orderStatus, so the two can contradict each other.
         */
        private int isHandleEnd;
        private String fromId;
        private String fromAreaId;
        private String fromOrgNum;
        /**
         * Each side has a single name field here, while the user detail bean splits the same role
         * into accept name and user name. Code that maps one bean onto the other must choose which
         * of those two fields to use.
         */
        private String fromName;
        private String fromAcceptAddress;
        private String fromAcceptPhone;
        private String toId;
        private String toAreaId;
        private String toOrgNum;
        private String toName;
        private String toAcceptAddress;
        private String toAcceptPhone;
        private String createDate;
        private String remarks;
        /**
         * A String here, not an int as in the user detail bean. Arithmetic on it needs parsing,
         * and a null or non-numeric value has to be handled before that parsing happens.
         */
        private String goodsWeight;
        private int orderStatus;
        /**
         * The two lists are independent and both start as null. Neither is built from the other,
         * so an order may have operation entries but no statistics, or the reverse.
         */
        private List<OperationItemsBean> operationItems;
        private List<OrderItemStatisticsBean> orderItemStatistics;
        private int hasPrinter;//该订单是否打印过
        /**
         * Nothing here keeps goodsCount equal to the sum of itemCount across orderItemStatistics.
         * For example, two groups with itemCount 2 and 3 can sit beside a goodsCount of 0 if that
         * field was never set.
         */
        private int goodsCount;//单个订单中的物体的数量
        private String qrCodePath;//二维码图片地址
        private String shipNo;//快递编号

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public int getHasPrinter() {
            return hasPrinter;
        }

        public void setHasPrinter(int hasPrinter) {
            this.hasPrinter = hasPrinter;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsHandleEnd() {
            return isHandleEnd;
        }

        public void setIsHandleEnd(int isHandleEnd) {
            this.isHandleEnd = isHandleEnd;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getFromAcceptPhone() {
            return fromAcceptPhone;
        }

        public void setFromAcceptPhone(String fromAcceptPhone) {
            this.fromAcceptPhone = fromAcceptPhone;
        }

        public String getToAcceptAddress() {
            return toAcceptAddress;
        }

        public void setToAcceptAddress(String toAcceptAddress) {
            this.toAcceptAddress = toAcceptAddress;
        }

        public String getFromAreaId() {
            return fromAreaId;
        }

        public void setFromAreaId(String fromAreaId) {
            this.fromAreaId = fromAreaId;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getToAreaId() {
            return toAreaId;
        }

        public void setToAreaId(String toAreaId) {
            this.toAreaId = toAreaId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFromAcceptAddress() {
            return fromAcceptAddress;
        }

        public void setFromAcceptAddress(String fromAcceptAddress) {
            this.fromAcceptAddress = fromAcceptAddress;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getToAcceptPhone() {
            return toAcceptPhone;
        }

        public void setToAcceptPhone(String toAcceptPhone) {
            this.toAcceptPhone = toAcceptPhone;
        }

        public String getFromOrgNum() {
            return fromOrgNum;
        }

        public void setFromOrgNum(String fromOrgNum) {
            this.fromOrgNum = fromOrgNum;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getQrCodePath() {
            return qrCodePath;
        }

        public void setQrCodePath(String qrCodePath) {
            this.qrCodePath = qrCodePath;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public String getToOrgNum() {
            return toOrgNum;
        }

        public void setToOrgNum(String toOrgNum) {
            this.toOrgNum = toOrgNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Hands back the stored list itself, so changes made to it through this getter alter the
         * bean's contents.
         */
        public List<OrderItemStatisticsBean> getOrderItemStatistics() {
            return orderItemStatistics;
        }

        /**
         * Keeps the reference it receives. A later change to the caller's list is therefore seen
         * here, and passing null clears the field.
         */
        public void setOrderItemStatistics(List<OrderItemStatisticsBean> orderItemStatistics) {
            this.orderItemStatistics = orderItemStatistics;
        }

        public List<OperationItemsBean> getOperationItems() {
            return operationItems;
        }

        public void setOperationItems(List<OperationItemsBean> operationItems) {
            this.operationItems = operationItems;
        }

        /**
         * Has the same field names as the user detail bean's operation entry, but operItemNo,
         * operItemExpressName and operItemRemark are Strings here. Because it is a separate nested
         * class, instances of the two types cannot be put in each other's lists.
         */
        public static class OperationItemsBean {

            private String operOrderId;
            private int operUserType;
            private String operOrderDate;
            private String operUserName;
            private String operUserTel;
            private int operOrderStatus;
            private String operOrderStatusName;
            private String operItemNo;
            private String operItemExpressName;
            /**
             * Stored per entry and independent of any order-level value. It reads 0 when unset.
             */
            private int orderType;
            private String operItemRemark;

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public int getOperUserType() {
                return operUserType;
            }

            public void setOperUserType(int operUserType) {
                this.operUserType = operUserType;
            }

            public String getOperOrderDate() {
                return operOrderDate;
            }

            public void setOperOrderDate(String operOrderDate) {
                this.operOrderDate = operOrderDate;
            }

            public String getOperOrderStatusName() {
                return operOrderStatusName;
            }

            public void setOperOrderStatusName(String operOrderStatusName) {
                this.operOrderStatusName = operOrderStatusName;
            }

            public String getOperUserTel() {
                return operUserTel;
            }

            public void setOperUserTel(String operUserTel) {
                this.operUserTel = operUserTel;
            }

            public int getOperOrderStatus() {
                return operOrderStatus;
            }

            public void setOperOrderStatus(int operOrderStatus) {
                this.operOrderStatus = operOrderStatus;
            }

            public String getOperUserName() {
                return operUserName;
            }

            public void setOperUserName(String operUserName) {
                this.operUserName = operUserName;
            }

            public String getOperOrderId() {
                return operOrderId;
            }

            public void setOperOrderId(String operOrderId) {
                this.operOrderId = operOrderId;
            }

            public String getOperItemRemark() {
                return operItemRemark;
            }

            public void setOperItemRemark(String operItemRemark) {
                this.operItemRemark = operItemRemark;
            }

            public String getOperItemNo() {
                return operItemNo;
            }

            public void setOperItemNo(String operItemNo) {
                this.operItemNo = operItemNo;
            }

            public String getOperItemExpressName() {
                return operItemExpressName;
            }

            public void setOperItemExpressName(String operItemExpressName) {
                this.operItemExpressName = operItemExpressName;
            }
        }

        /**
         * Groups ListBean entries under one express id and name. Its orderId and shipNo are
         * separate copies that are not kept equal to DataBean's fields.
         */
        public static class OrderItemStatisticsBean {

            private String orderId;
            private String shipNo;
            /**
             * ListBean repeats itemExpressId and itemExpressName. Nothing here forces the entries
             * in a group to match the group's own values.
             */
            private String itemExpressId;
            private String itemExpressName;
            /**
             * Stored, not derived from the list. A group with three ListBean entries still reads 0
             * here if setItemCount was never called.
             */
            private int itemCount;
            private List<ListBean> list;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getShipNo() {
                return shipNo;
            }

            public void setShipNo(String shipNo) {
                this.shipNo = shipNo;
            }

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

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            /**
             * Returns the stored list by reference, so edits through it change this group. It
             * returns null if no list was ever set.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One item inside a statistics group, with all of its fields set on their own.
             */
            public static class ListBean {
                private String itemExpressId;
                private String itemExpressName;
                private String itemId;
                /**
                 * An int with no unit given in this class, so no fractional amounts can be held.
                 * An unset value reads 0.
                 */
                private int itemMoney;
                private String itemNo;
                /**
                 * A String, whereas the other status fields in these beans are ints.
                 * itemStatusName is a separate field that is not updated when itemStatus changes.
                 */
                private String itemStatus;
                private String itemStatusName;
                private String remark;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemStatusName() {
                    return itemStatusName;
                }

                public void setItemStatusName(String itemStatusName) {
                    this.itemStatusName = itemStatusName;
                }

                public String getItemStatus() {
                    return itemStatus;
                }

                public void setItemStatus(String itemStatus) {
                    this.itemStatus = itemStatus;
                }

                public String getItemExpressId() {
                    return itemExpressId;
                }

                public void setItemExpressId(String itemExpressId) {
                    this.itemExpressId = itemExpressId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getItemNo() {
                    return itemNo;
                }

                public void setItemNo(String itemNo) {
                    this.itemNo = itemNo;
                }

                public int getItemMoney() {
                    return itemMoney;
                }

                public void setItemMoney(int itemMoney) {
                    this.itemMoney = itemMoney;
                }

                public String getItemExpressName() {
                    return itemExpressName;
                }

                public void setItemExpressName(String itemExpressName) {
                    this.itemExpressName = itemExpressName;
                }
            }
        }
    }
}
