/*
 * Holds a callback result whose single payload field is a nested RmBean carrying vehicle and
 * licence details as Strings plus two int fields. The outer class adds only that field to
 * CallbackBeanBase. RmBean is static, so it can be built and filled without an outer instance.
 * Nothing here validates or converts values: setters store what they receive and getters hand back
 * the same reference, so caller and bean share one RmBean object.
 */
package raltalix.beans.callbackbeans.hera.driverinfo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryDriverInfoCBBean extends CallbackBeanBase {


    /**
     * 接口说明：获取司机详情接口
     */

    private RmBean  rm;

    /**
     * Returns null until setRm has been called, so callers must check for null before reading any
     * RmBean getter.
     */
    public RmBean getRm() {
        return rm;
    }

    /**
     * Stores the given reference as is; later changes made through that RmBean show up through
     * getRm.
     */
    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    /**
     * Being a static nested class, it keeps no link to a QueryDriverInfoCBBean and can be created
     * on its own.
     */
    public static class RmBean {
        private String drivingLicense;
        private String carId;
        private String carColor;
        private String roadTransportCert;
        private String drivingLicenseType;
        /**
         * Kept as a String with no parsing, so any text format passes through unchanged; comparing
         * these values as times needs explicit parsing by the caller.
         */
        private String maintainNoEndTime;
        private String roadName;
        /**
         * A separate field from drivingLicense; each has its own accessors, and setting one leaves
         * the other untouched.
         */
        private String driveLicense;
        private String carNo;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, and absence cannot be told
         * apart from a real 0; the same holds for driveCertGoods.
         */
        private int driveCertPassenger;
        private int driveCertGoods;
        private String gradeNoEndTime;

        public String getMaintainNoEndTime() {
            return maintainNoEndTime;
        }

        public void setMaintainNoEndTime(String maintainNoEndTime) {
            this.maintainNoEndTime = maintainNoEndTime;
        }

        public String getGradeNoEndTime() {
            return gradeNoEndTime;
        }

        public void setGradeNoEndTime(String gradeNoEndTime) {
            this.gradeNoEndTime = gradeNoEndTime;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getDriveLicense() {
            return driveLicense;
        }

        public void setDriveLicense(String driveLicense) {
            this.driveLicense = driveLicense;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getDriveCertPassenger() {
            return driveCertPassenger;
        }

        public void setDriveCertPassenger(int driveCertPassenger) {
            this.driveCertPassenger = driveCertPassenger;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getRoadTransportCert() {
            return roadTransportCert;
        }

        public void setRoadTransportCert(String roadTransportCert) {
            this.roadTransportCert = roadTransportCert;
        }

        public int getDriveCertGoods() {
            return driveCertGoods;
        }

        public void setDriveCertGoods(int driveCertGoods) {
            this.driveCertGoods = driveCertGoods;
        }

        public String getDrivingLicenseType() {
            return drivingLicenseType;
        }

        public void setDrivingLicenseType(String drivingLicenseType) {
            this.drivingLicenseType = drivingLicenseType;
        }
    }
}
