/*
 * Holds a nested data record: the outer bean carries one RmBean, and RmBean groups a list of
 * ChildrensBean, one UserInfoBean, one UrderInfoBean and an int flag. Nothing here computes
 * anything. Each accessor stores or returns its field unchanged, so every value a caller sees is
 * exactly what was last set, or the Java default if never set: null for objects, 0 for int, 0.0
 * for double. Callers walk getRm() and then the nested getters, and must null-check each level,
 * because no step fills in missing parts. Among the nested types only UserInfoBean declares
 * Serializable.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

/**
 * Its only own state is rm; anything else comes from CallbackBeanBase. A freshly constructed
 * instance keeps rm null until setRm runs.
 */
public class ToSchoolBusIndexCBBean extends CallbackBeanBase {

    /**
     * Stays null when never set, so calling getRm().getChildrens() on a bare instance throws
     * NullPointerException.
     */
    private RmBean rm;

    /**
     * Returns the same RmBean object that was set, not a copy, so edits made through the result
     * change this bean's payload.
     */
    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Static nested, so it can be created without an outer instance, e.g. new
     * ToSchoolBusIndexCBBean.RmBean(). It relies on the implicit no-argument constructor, and all
     * four fields start at null or 0.
     */
    public static class RmBean {
        /**
         * The list reference is stored as given, so null and an empty list are distinct states.
         * getChildrens() hands back this very list, so adding to it changes this bean's contents.
         */
        private List<ChildrensBean> childrens;
        private UserInfoBean userInfo;
        /**
         * Typed as the nested UrderInfoBean class, while its getter and setter use the property
         * name orderInfo, so the field's type name and property name differ.
         */
        private UrderInfoBean orderInfo;
        /**
         * Held as int rather than boolean, so any integer passes through unchanged. An RmBean that
         * never had setIsHaveWaitingOrder called reports 0, which cannot be told apart from an
         * explicit 0.
         */
        private int isHaveWaitingOrder;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ChildrensBean> childrens) {
            this.childrens = childrens;
        }

        public UrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(UrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * The getter name is get plus the capitalised property isHaveWaitingOrder, giving
         * getIsHaveWaitingOrder rather than a boolean-style isX accessor.
         */
        public int getIsHaveWaitingOrder() {
            return isHaveWaitingOrder;
        }

        public void setIsHaveWaitingOrder(int isHaveWaitingOrder) {
            this.isHaveWaitingOrder = isHaveWaitingOrder;
        }

        /**
         * Flat record of one order with two mirrored field sets, one prefixed
         * returnSchool/reSchool and one returnHome/reHome, each covering bus number, id, type,
         * seat, times, driver, car colour and per-price, plus shared order fields. The two sets
         * are independent: setting one side never touches the other, so a caller that fills only
         * the school side and then reads the home side gets nulls and 0.0.
         */
        public static class UrderInfoBean {

            private String returnHomeBusNo;
            private String id;
            /**
             * Times are kept as Strings with no parsing or validation, so their format is whatever
             * the setter received. Comparing them with compareTo compares text, not instants:
             * "9:00" sorts after "10:00".
             */
            private String returnSchoolTime;
            private String returnSchoolSeat;
            private String returnHomeTime;
            private String schoolName;
            private String createTime;
            private String returnSchoolDriverName;
            /**
             * useType, orderStatus and status are plain ints with no range check. Their codes are
             * not interpreted in this class, and each defaults to 0 when never set.
             */
            private int useType;
            private int orderStatus;
            private String adminUserPhone;
            private String reHomeCarColor;
            /**
             * Kept separate from orderStatus, so setting one leaves the other unchanged.
             */
            private int status;
            private String returnHomeSeat;
            private String returnHomeOnBusTime;
            private String returnHomeBusType;
            private String getOffStationName;
            private String returnSchoolOnBusTime;
            private String returnSchoolBusNo;
            private String adminRealName;
            private String returnSchoolBusType;
            private String returnSchoolDriverPhone;
            private String returnHomeDriverName;
            private String returnHomeDriverPhone;
            private String reSchoolCarColor;
            private String returnSchoolBusId;
            private String returnHomeBusId;
            /**
             * Both prices are stored as double with no rounding, so arithmetic on them follows
             * binary floating point: 0.1 + 0.2 gives 0.30000000000000004. An unset price reads as
             * 0.0.
             */
            private double returnSchoolPerPrice;
            private double returnHomePerPrice;

            public double getReturnHomePerPrice() {
                return returnHomePerPrice;
            }

            public void setReturnHomePerPrice(double returnHomePerPrice) {
                this.returnHomePerPrice = returnHomePerPrice;
            }

            public double getReturnSchoolPerPrice() {
                return returnSchoolPerPrice;
            }

            public void setReturnSchoolPerPrice(double returnSchoolPerPrice) {
                this.returnSchoolPerPrice = returnSchoolPerPrice;
            }

            public String getReturnHomeDriverPhone() {
                return returnHomeDriverPhone;
            }

            public void setReturnHomeDriverPhone(String returnHomeDriverPhone) {
                this.returnHomeDriverPhone = returnHomeDriverPhone;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getReturnHomeBusId() {
                return returnHomeBusId;
            }

            public void setReturnHomeBusId(String returnHomeBusId) {
                this.returnHomeBusId = returnHomeBusId;
            }

            /**
             * Bean naming puts get in front of the capitalised property getOffStationName, which
             * produces the doubled getGetOffStationName.
             */
            public String getGetOffStationName() {
                return getOffStationName;
            }

            public void setGetOffStationName(String getOffStationName) {
                this.getOffStationName = getOffStationName;
            }

            public String getReturnSchoolBusId() {
                return returnSchoolBusId;
            }

            public void setReturnSchoolBusId(String returnSchoolBusId) {
                this.returnSchoolBusId = returnSchoolBusId;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public String getAdminUserPhone() {
                return adminUserPhone;
            }

            public void setAdminUserPhone(String adminUserPhone) {
                this.adminUserPhone = adminUserPhone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getReturnSchoolBusType() {
                return returnSchoolBusType;
            }

            public void setReturnSchoolBusType(String returnSchoolBusType) {
                this.returnSchoolBusType = returnSchoolBusType;
            }

            public String getReturnHomeBusType() {
                return returnHomeBusType;
            }

            public void setReturnHomeBusType(String returnHomeBusType) {
                this.returnHomeBusType = returnHomeBusType;
            }

            public String getReturnHomeSeat() {
                return returnHomeSeat;
            }

            public void setReturnHomeSeat(String returnHomeSeat) {
                this.returnHomeSeat = returnHomeSeat;
            }

            public String getReturnSchoolBusNo() {
                return returnSchoolBusNo;
            }

            public void setReturnSchoolBusNo(String returnSchoolBusNo) {
                this.returnSchoolBusNo = returnSchoolBusNo;
            }

            public String getReturnHomeTime() {
                return returnHomeTime;
            }

            public void setReturnHomeTime(String returnHomeTime) {
                this.returnHomeTime = returnHomeTime;
            }

            public String getReturnSchoolTime() {
                return returnSchoolTime;
            }

            public void setReturnSchoolTime(String returnSchoolTime) {
                this.returnSchoolTime = returnSchoolTime;
            }

            public String getReturnHomeDriverName() {
                return returnHomeDriverName;
            }

            public void setReturnHomeDriverName(String returnHomeDriverName) {
                this.returnHomeDriverName = returnHomeDriverName;
            }

            public String getReturnSchoolDriverName() {
                return returnSchoolDriverName;
            }

            public void setReturnSchoolDriverName(String returnSchoolDriverName) {
                this.returnSchoolDriverName = returnSchoolDriverName;
            }

            public String getReturnHomeOnBusTime() {
                return returnHomeOnBusTime;
            }

            public void setReturnHomeOnBusTime(String returnHomeOnBusTime) {
                this.returnHomeOnBusTime = returnHomeOnBusTime;
            }

            public String getReturnHomeBusNo() {
                return returnHomeBusNo;
            }

            public void setReturnHomeBusNo(String returnHomeBusNo) {
                this.returnHomeBusNo = returnHomeBusNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReturnSchoolSeat() {
                return returnSchoolSeat;
            }

            public void setReturnSchoolSeat(String returnSchoolSeat) {
                this.returnSchoolSeat = returnSchoolSeat;
            }

            public String getAdminRealName() {
                return adminRealName;
            }

            public void setAdminRealName(String adminRealName) {
                this.adminRealName = adminRealName;
            }

            public String getReturnSchoolOnBusTime() {
                return returnSchoolOnBusTime;
            }

            public void setReturnSchoolOnBusTime(String returnSchoolOnBusTime) {
                this.returnSchoolOnBusTime = returnSchoolOnBusTime;
            }

            public String getReturnSchoolDriverPhone() {
                return returnSchoolDriverPhone;
            }

            public void setReturnSchoolDriverPhone(String returnSchoolDriverPhone) {
                this.returnSchoolDriverPhone = returnSchoolDriverPhone;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReSchoolCarColor() {
                return reSchoolCarColor;
            }

            public void setReSchoolCarColor(String reSchoolCarColor) {
                this.reSchoolCarColor = reSchoolCarColor;
            }

            public String getReHomeCarColor() {
                return reHomeCarColor;
            }

            public void setReHomeCarColor(String reHomeCarColor) {
                this.reHomeCarColor = reHomeCarColor;
            }
        }

        /**
         * Per-child record. RmBean's list may hold any number of these, including ones with the
         * same id, because nothing here checks ids.
         */
        public static class ChildrensBean {

            private String id;
            private String schoolName;
            private String className;
            private String gradeName;
            /**
             * Defaults to 0.0, so a child whose balance was never set looks the same as one with a
             * zero balance.
             */
            private double balance;
            private String realName;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }
        }

        /**
         * The only nested type here that declares Serializable, so it can be written with Java
         * serialization independently of RmBean. No serialVersionUID is declared, so the JVM
         * derives one from the class shape. Adding, removing or retyping a field changes that
         * value, and previously serialized copies then fail to read with InvalidClassException.
         */
        public static class UserInfoBean implements Serializable {

            private String id;
            private String userPhone;
            private String schoolId;
            private String schoolName;
            private String className;
            /**
             * returnHomeTime, returnSchoolTime, createTime, commitTime and offCommitOrderTime are
             * raw Strings that this class never parses.
             */
            private String returnHomeTime;
            private String returnSchoolTime;
            private String createTime;
            private String commitTime;
            /**
             * sex and appUserType are unchecked ints with no codes defined here, and both read 0
             * when unset.
             */
            private int sex;
            private int appUserType;
            private String getOffStationId;
            private String parentId;
            private String realNamePinYin;
            private String addr;
            private String realName;
            private String identity;
            private String offCommitOrderTime;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getAppUserType() {
                return appUserType;
            }

            public void setAppUserType(int appUserType) {
                this.appUserType = appUserType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(String commitTime) {
                this.commitTime = commitTime;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getReturnHomeTime() {
                return returnHomeTime;
            }

            public void setReturnHomeTime(String returnHomeTime) {
                this.returnHomeTime = returnHomeTime;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getReturnSchoolTime() {
                return returnSchoolTime;
            }

            public void setReturnSchoolTime(String returnSchoolTime) {
                this.returnSchoolTime = returnSchoolTime;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            /**
             * The doubled Get follows from the property name getOffStationId under get-prefix bean
             * naming.
             */
            public String getGetOffStationId() {
                return getOffStationId;
            }

            public void setGetOffStationId(String getOffStationId) {
                this.getOffStationId = getOffStationId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getRealNamePinYin() {
                return realNamePinYin;
            }

            public void setRealNamePinYin(String realNamePinYin) {
                this.realNamePinYin = realNamePinYin;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getOffCommitOrderTime() {
                return offCommitOrderTime;
            }

            public void setOffCommitOrderTime(String offCommitOrderTime) {
                this.offCommitOrderTime = offCommitOrderTime;
            }
        }
    }
}
