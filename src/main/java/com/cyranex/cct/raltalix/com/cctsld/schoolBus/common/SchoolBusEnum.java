/*
 * Groups the school-bus enums: user roles, the mode of the student edit page, which stored student
 * data is meant, whether a student is selected, and refund status. Only refundStatus carries data,
 * pairing each constant with an integer index and a display label.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.common;

public class SchoolBusEnum {

    /***
     * 用户身份类型
     */
    public enum schooloBusUserType {
        USER,
        STUDENT,//父母给孩子开通校车的学生
        ADMINISTRATOR,//校车管理员
        PATRIARCH// 家长
    }

    /***
     *  添加或更新学员信息的页面需要的类型
     */
    public enum operateStudentType {
        NEW_STUDENT,//新增学员
        UPDATA_STUDENT,//更新学员
        SHOW_STUDENT//只展示
    }

    /**
     * 存储的学生数据
     */
    public enum studentRidingType {
        SELECT_STUDENT,//选择的学生乘车
        UPDATA_STUDENT//更新的学生乘车
    }

    /**
     * 学生是否被选中
     */
    public enum isSelectStudent{
        STUDENT_SELECTED,//被选中
        STUDENT_UNSELECTED//未被选中
    }

    /**
     * 校车退款状态
     */
    public enum refundStatus {
        NOT_APPLY(0, "未申请"),     //未申请退款
        APPLYING(1, "申请中"),    //申请退款中
        REFUSED_TO_A_REFUND(2, "拒绝退款"),  //拒绝退款
        REFUND_SUCCESS(3, "退款成功"); //退款成功

        /**
         * The indexes run 0 to 3 in declaration order; setIndex and setValue change the single
         * shared constant, so every user of the enum sees the change.
         */
        private int index;
        private String value;

        refundStatus(int index, String value) {
            this.index = index;
            this.value = value;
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

        /**
         * Returns the label of the first constant whose index equals this one's. With unchanged
         * indexes that is this constant's own label, so APPLYING, index 1, yields its own label.
         * The loop always reaches this constant itself, so null is not returned.
         */
        public String getValueString() {
            for(refundStatus tmp : refundStatus.values()) {
                if(tmp.getIndex() == index) {
                    return tmp.value;
                }
            }
            return null;
        }
    }
}
