/*
 * Holds a road name and rl, a list of RlBean points, each a latitude and longitude pair of
 * doubles.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class QueryRegularBusRoadInfoCBBean extends CallbackBeanBase {
    private String roadName;
    /**
     * Has no setter, so it is filled only by reflection or deserialization, and getRl returns null
     * before that.
     */
    private List<RlBean> rl;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public List<RlBean> getRl() {
        return rl;
    }

    public static class RlBean implements Serializable {
        /**
         * Unset coordinates read 0.0, which is itself a valid position, so a missing point cannot
         * be detected from the values.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
