/*
 * Holds one record of eleven String fields in a QueryDriverInfoRm, reached through getRm and
 * setRm, on top of CallbackBeanBase. Each field has a bare getter and setter. Identifiers and
 * numbers are therefore kept exactly as supplied, with no parsing, trimming or checks between
 * fields.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryDriverInfoCBBean extends CallbackBeanBase {

    /**
     * Null until setRm is called. getRm returns the stored object itself, not a copy.
     */
    private QueryDriverInfoRm rm;

    public QueryDriverInfoRm getRm() {
        return rm;
    }

    public void setRm(QueryDriverInfoRm rm) {
        this.rm = rm;
    }

    /**
     * An inner, non-static class, so each instance is bound to an enclosing QueryDriverInfoCBBean.
     * Outside code must write outer.new QueryDriverInfoRm(), and reflective instantiation needs
     * that outer instance as well, since no no-argument constructor exists.
     */
    public class QueryDriverInfoRm {

        /**
         * carNo and carId are independent Strings. Nothing here checks that they describe the same
         * vehicle.
         */
        private String carNo;
        private String carId;
        /**
         * driveLicense and drivingLicense are separate fields with separate accessors, so setting
         * one leaves the other unchanged.
         */
        private String driveLicense;
        private String driveCert;
        private String drivingLicense;
        private String roadTransportCert;
        private String enterLicense;
        private String gradeNo;
        private String maintainNo;
        private String operateLicense;
        /**
         * Defaults to null like every field in this class until its setter runs.
         */
        private String roadName;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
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

        public String getDriveCert() {
            return driveCert;
        }

        public void setDriveCert(String driveCert) {
            this.driveCert = driveCert;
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

        public String getEnterLicense() {
            return enterLicense;
        }

        public void setEnterLicense(String enterLicense) {
            this.enterLicense = enterLicense;
        }

        public String getGradeNo() {
            return gradeNo;
        }

        public void setGradeNo(String gradeNo) {
            this.gradeNo = gradeNo;
        }

        public String getMaintainNo() {
            return maintainNo;
        }

        public void setMaintainNo(String maintainNo) {
            this.maintainNo = maintainNo;
        }

        public String getOperateLicense() {
            return operateLicense;
        }

        public void setOperateLicense(String operateLicense) {
            this.operateLicense = operateLicense;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }
    }
}
