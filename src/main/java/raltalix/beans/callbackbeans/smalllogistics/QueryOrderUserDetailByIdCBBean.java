/*
 * Holds the detail of one order as nested plain holders. The outer class carries a single
 * DataBean. That DataBean carries the sender and receiver fields, the goods figures and a list of
 * OperationItemsBean entries, and each entry holds one operation record. No method computes
 * anything: each getter returns its field as stored and each setter overwrites it, so values exist
 * only once something has called the setters. Nothing is validated, and unset fields keep Java
 * defaults, null for strings, lists and Object fields and 0 for ints.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

/**
 * Adds only the data slot to what CallbackBeanBase already defines. The constructor is the
 * implicit no-argument one, so a fresh instance starts with data set to null.
 */
public class QueryOrderUserDetailByIdCBBean extends CallbackBeanBase {

    /**
     * Stays null until setData is called, so a chain such as getData().getOrderId() needs a null
     * check on the first step.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself rather than a copy, so edits made through the returned
     * object are visible through this bean too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be created and filled without any outer instance, and the outer class
     * only keeps a reference to it.
     */
    public static class DataBean {

        private String orderId;
        /**
         * An int code whose values are not mapped anywhere here. An unset field reads 0, which
         * cannot be told apart from a code of 0 that was set on purpose.
         */
        private int orderType;
        private String orderNo;
        /**
         * The from-prefixed fields and the to-prefixed ones below form two parallel sets with the
         * same suffixes. Nothing ties the two sets together, so each side must be set on its own,
         * and a side never set keeps every field null.
         */
        private String fromId;
        private String fromAcceptName;
        private String fromAcceptAddress;
        private String fromAcceptPhone;
        private String fromOrgNum;
        private String fromUserName;
        private String fromUserPhone;
        private String fromAreaId;
        private String fromAddress;
        private String toId;
        private String toAcceptName;
        private String toAcceptAddress;
        private String toAcceptPhone;
        private String toOrgNum;
        private String toUserName;
        private String toUserPhone;
        private String toAreaId;
        private String toAddress;
        /**
         * Both dates are kept as raw strings with no parsing or format check, so any comparison,
         * sorting or reformatting is left to the caller.
         */
        private String createDate;
        private String determineDate;
        /**
         * Stored as an int rather than a boolean, and no meaning for its values is given in this
         * class. A never-set value reads 0.
         */
        private int hasPrinter;
        private String qrCodePath;
        /**
         * goodsCount and goodsWeight are both ints here, while the village detail bean declares
         * goodsWeight as a String. Copying a weight from that bean into this one needs parsing,
         * and a fractional weight cannot be held here.
         */
        private int goodsCount;
        private int goodsWeight;
        /**
         * The numeric goodsType and the text goodsTypeName are independent fields, so setting one
         * never updates the other and the two can disagree.
         */
        private int goodsType;
        private String goodsTypeName;
        private String remarks;
        private String shipNo;
        /**
         * Each OperationItemsBean also carries its own operOrderStatus. Nothing in this class
         * keeps the order-level status in step with the latest operation entry.
         */
        private int orderStatus;
        /**
         * Null until set. The list keeps whatever order and contents the setter received, and it
         * may be empty.
         */
        private List<OperationItemsBean> operationItems;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getFromAcceptName() {
            return fromAcceptName;
        }

        public void setFromAcceptName(String fromAcceptName) {
            this.fromAcceptName = fromAcceptName;
        }

        public String getFromAcceptAddress() {
            return fromAcceptAddress;
        }

        public void setFromAcceptAddress(String fromAcceptAddress) {
            this.fromAcceptAddress = fromAcceptAddress;
        }

        public String getFromAcceptPhone() {
            return fromAcceptPhone;
        }

        public void setFromAcceptPhone(String fromAcceptPhone) {
            this.fromAcceptPhone = fromAcceptPhone;
        }

        public String getFromOrgNum() {
            return fromOrgNum;
        }

        public void setFromOrgNum(String fromOrgNum) {
            this.fromOrgNum = fromOrgNum;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getFromUserPhone() {
            return fromUserPhone;
        }

        public void setFromUserPhone(String fromUserPhone) {
            this.fromUserPhone = fromUserPhone;
        }

        public String getFromAreaId() {
            return fromAreaId;
        }

        public void setFromAreaId(String fromAreaId) {
            this.fromAreaId = fromAreaId;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getToAcceptName() {
            return toAcceptName;
        }

        public void setToAcceptName(String toAcceptName) {
            this.toAcceptName = toAcceptName;
        }

        public String getToAcceptAddress() {
            return toAcceptAddress;
        }

        public void setToAcceptAddress(String toAcceptAddress) {
            this.toAcceptAddress = toAcceptAddress;
        }

        public String getToAcceptPhone() {
            return toAcceptPhone;
        }

        public void setToAcceptPhone(String toAcceptPhone) {
            this.toAcceptPhone = toAcceptPhone;
        }

        public String getToOrgNum() {
            return toOrgNum;
        }

        public void setToOrgNum(String toOrgNum) {
            this.toOrgNum = toOrgNum;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserPhone() {
            return toUserPhone;
        }

        public void setToUserPhone(String toUserPhone) {
            this.toUserPhone = toUserPhone;
        }

        public String getToAreaId() {
            return toAreaId;
        }

        public void setToAreaId(String toAreaId) {
            this.toAreaId = toAreaId;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDetermineDate() {
            return determineDate;
        }

        public void setDetermineDate(String determineDate) {
            this.determineDate = determineDate;
        }

        public int getHasPrinter() {
            return hasPrinter;
        }

        public void setHasPrinter(int hasPrinter) {
            this.hasPrinter = hasPrinter;
        }

        public String getQrCodePath() {
            return qrCodePath;
        }

        public void setQrCodePath(String qrCodePath) {
            this.qrCodePath = qrCodePath;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(int goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the same list reference the setter stored, so adding or removing entries through
         * it changes this bean's state directly.
         */
        public List<OperationItemsBean> getOperationItems() {
            return operationItems;
        }

        /**
         * Stores the argument as given without copying it. A null argument is accepted, and
         * getOperationItems then returns null.
         */
        public void setOperationItems(List<OperationItemsBean> operationItems) {
            this.operationItems = operationItems;
        }

        /**
         * One operation record, with no reference back to its DataBean. operOrderId is a plain
         * string, so matching an entry to its order is left to the caller.
         */
        public static class OperationItemsBean {

            private String operOrderId;
            private int operUserType;
            private String operOrderDate;
            private String operUserName;
            private String operUserTel;
            private int operOrderStatus;
            private String operOrderStatusName;
            /**
             * These three fields are typed as Object, so they accept any value, and reading them
             * as text needs a type check or String.valueOf. The village detail bean declares the
             * same three fields as String, so values cannot move between the two classes without
             * conversion.
             */
            private Object operItemNo;
            private Object operItemExpressName;
            private Object operItemRemark;
            /**
             * Held per entry and independent of DataBean's orderType. An entry whose orderType was
             * never set reads 0 even when the order-level value is set.
             */
            private int orderType;

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getOperOrderId() {
                return operOrderId;
            }

            public void setOperOrderId(String operOrderId) {
                this.operOrderId = operOrderId;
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

            public String getOperUserName() {
                return operUserName;
            }

            public void setOperUserName(String operUserName) {
                this.operUserName = operUserName;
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

            public String getOperOrderStatusName() {
                return operOrderStatusName;
            }

            public void setOperOrderStatusName(String operOrderStatusName) {
                this.operOrderStatusName = operOrderStatusName;
            }

            public Object getOperItemNo() {
                return operItemNo;
            }

            public void setOperItemNo(Object operItemNo) {
                this.operItemNo = operItemNo;
            }

            public Object getOperItemExpressName() {
                return operItemExpressName;
            }

            public void setOperItemExpressName(Object operItemExpressName) {
                this.operItemExpressName = operItemExpressName;
            }

            public Object getOperItemRemark() {
                return operItemRemark;
            }

            public void setOperItemRemark(Object operItemRemark) {
                this.operItemRemark = operItemRemark;
            }
        }
    }
}
