/*
 * Response shape for a bus-by-number query: data carries a return code, a latitude and longtitude
 * pair, time, distance and a nested busPos. Every field here has a getter and no setter, so this
 * code never assigns them.
 */
package raltalix.beans.callbackbeans.apollo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class QueryBusByBusNoCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int returnCode;
        private double latitude;
        private double longtitude;
        /**
         * time and distance are int, so fractions cannot be held; their units are not fixed here.
         */
        private int time;
        private int distance;
        private BusPosBean busPos;

        public int getReturnCode() {
            return returnCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongtitude() {
            return longtitude;
        }

        public int getTime() {
            return time;
        }

        public int getDistance() {
            return distance;
        }

        public BusPosBean getBusPos() {
            return busPos;
        }

        public static class BusPosBean {
            private AttrsBean attrs;

            public AttrsBean getAttrs() {
                return attrs;
            }

            /**
             * Declares no fields, so busPos exposes nothing readable through this type.
             */
            public static class AttrsBean {
            }
        }
    }
}
