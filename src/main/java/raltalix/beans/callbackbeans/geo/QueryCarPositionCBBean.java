/*
 * Response shape for a car-position query: data holds one latitude, longitude and busNo, read
 * through getters with no setters.
 */
package raltalix.beans.callbackbeans.geo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryCarPositionCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double latitude;
        private double longitude;
        /**
         * Kept as a String, so letters or leading zeros stay as given.
         */
        private String busNo;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getBusNo() {
            return busNo;
        }
    }
}
