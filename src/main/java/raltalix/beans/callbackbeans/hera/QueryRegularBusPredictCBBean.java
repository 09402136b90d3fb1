/*
 * Holds the result of a regular-bus prediction callback: the bean extends CallbackBeanBase and
 * adds one list, rl, of RlBean entries. Each entry is a plain record of a road, a bus, onAdd and
 * offAdd points with coordinates, and a few int flags. Values go in through the setters and come
 * back unchanged through the getters; nothing is computed or checked.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class QueryRegularBusPredictCBBean extends CallbackBeanBase {

    /**
     * Starts as null, not an empty list, so getRl returns null until setRl is called; callers must
     * check before iterating, unlike the road bean, whose list starts empty.
     */
    private List<RlBean> rl;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean.
     */
    public List<RlBean> getRl() {
        return rl;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through getRl; passing null
     * returns the bean to its unset state.
     */
    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    /**
     * Serializable on its own; with only the implicit constructor, ints start at 0, doubles at 0.0
     * and Strings at null.
     */
    public static class RlBean implements Serializable {

        /**
         * isStop and hasSeat are ints rather than booleans, so no setter limits them to two
         * values.
         */
        private int isStop;
        /**
         * Latitude and longitude are separate doubles for both the offAdd and onAdd points;
         * nothing pairs them or checks ranges.
         */
        private double offAddLat;
        private int direction;
        /**
         * onOrderNo is a String here but an int in the road bean's RlBean, so copying between the
         * two needs conversion.
         */
        private String onOrderNo;
        private String roadName;
        private String roadId;
        /**
         * An unset onTime or onDistance reads 0, which looks the same as a real 0.
         */
        private int onTime;
        private double offAddLon;
        private String onAdd;
        private double onAddLat;
        private int hasSeat;
        private int onDistance;
        private String offAdd;
        private double onAddLon;
        private String busNo;
        private int busOrderNo;

        public int getIsStop() {
            return isStop;
        }

        public void setIsStop(int isStop) {
            this.isStop = isStop;
        }

        public double getOffAddLat() {
            return offAddLat;
        }

        public void setOffAddLat(double offAddLat) {
            this.offAddLat = offAddLat;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getOnOrderNo() {
            return onOrderNo;
        }

        public void setOnOrderNo(String onOrderNo) {
            this.onOrderNo = onOrderNo;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public int getOnTime() {
            return onTime;
        }

        public void setOnTime(int onTime) {
            this.onTime = onTime;
        }

        public double getOffAddLon() {
            return offAddLon;
        }

        public void setOffAddLon(double offAddLon) {
            this.offAddLon = offAddLon;
        }

        public String getOnAdd() {
            return onAdd;
        }

        public void setOnAdd(String onAdd) {
            this.onAdd = onAdd;
        }

        public double getOnAddLat() {
            return onAddLat;
        }

        public void setOnAddLat(double onAddLat) {
            this.onAddLat = onAddLat;
        }

        public int getHasSeat() {
            return hasSeat;
        }

        public void setHasSeat(int hasSeat) {
            this.hasSeat = hasSeat;
        }

        public int getOnDistance() {
            return onDistance;
        }

        public void setOnDistance(int onDistance) {
            this.onDistance = onDistance;
        }

        public String getOffAdd() {
            return offAdd;
        }

        public void setOffAdd(String offAdd) {
            this.offAdd = offAdd;
        }

        public double getOnAddLon() {
            return onAddLon;
        }

        public void setOnAddLon(double onAddLon) {
            this.onAddLon = onAddLon;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public int getBusOrderNo() {
            return busOrderNo;
        }

        public void setBusOrderNo(int busOrderNo) {
            this.busOrderNo = busOrderNo;
        }
    }
}
