/*
 * Response shape for a nearby-car query: data wraps a list of car items, each with a number, a
 * color, coordinates and a distance, all read through getters.
 */
package raltalix.beans.callbackbeans.geo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class QueryNearByCarCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarItemBean> carItem;

        public List<CarItemBean> getCarItem() {
            return carItem;
        }

        /**
         * Implements Serializable and holds only String and double fields, so a single item can go
         * through Java serialization on its own.
         */
        public static class CarItemBean implements Serializable {
            private String carNo;
            private String carColor;
            private double latitude;
            private double longitude;
            /**
             * A double, unlike the int distance in the bus-by-number response; its unit is not set
             * here.
             */
            private double distance;

            public String getCarNo() {
                return carNo;
            }

            public String getCarColor() {
                return carColor;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
