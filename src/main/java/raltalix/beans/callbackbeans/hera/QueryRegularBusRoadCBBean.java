/*
 * Carries the result of a regular-bus road query: the bean extends CallbackBeanBase and holds one
 * list, rl, of RlBean entries, each a plain record of a road, its onAdd and offAdd points with
 * coordinates, a bus and several int flags. Data goes in through setRl and the RlBean setters and
 * comes out unchanged through the getters, with no validation. The entry type matches the
 * prediction bean's but adds hasBus, id and isCheckMapLine, has no busOrderNo, and types onOrderNo
 * as an int.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryRegularBusRoadCBBean extends CallbackBeanBase {

    /**
     * Initialised to an empty ArrayList, so a bean never given setRl returns an empty, mutable
     * list rather than null; setRl(null) still makes getRl return null.
     */
    private List<RlBean> rl = new ArrayList<>();

    /**
     * Hands out the live list, so entries added to the result are stored in the bean.
     */
    public List<RlBean> getRl() {
        return rl;
    }

    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    /**
     * Serializable on its own; ints start at 0, doubles at 0.0, isCheckMapLine at false and
     * Strings at null.
     */
    public static class RlBean implements Serializable {

        /**
         * hasBus, isStop and hasSeat are ints, so nothing restricts them to two values.
         */
        private int hasBus;
        private int id;
        private int isStop;
        private double offAddLat;
        private int direction;
        /**
         * An int here, unlike the prediction entry, so it defaults to 0 and cannot hold leading
         * zeros or letters.
         */
        private int onOrderNo;
        private String roadId;
        private String roadName;
        private int onTime;
        private double offAddLon;
        private String onAdd;
        private double onAddLat;
        private int hasSeat;
        private int onDistance;
        private String offAdd;
        private double onAddLon;
        private boolean isCheckMapLine;
        private String busNo;

        public int getHasBus() {
            return hasBus;
        }

        public void setHasBus(int hasBus) {
            this.hasBus = hasBus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getOnOrderNo() {
            return onOrderNo;
        }

        public void setOnOrderNo(int onOrderNo) {
            this.onOrderNo = onOrderNo;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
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

        /**
         * The accessors keep the is prefix inside the name, so java.beans introspection derives a
         * property called isCheckMapLine from getIsCheckMapLine and setIsCheckMapLine, the same as
         * the field name.
         */
        public boolean getIsCheckMapLine() {
            return isCheckMapLine;
        }

        public void setIsCheckMapLine(boolean isCheckMapLine) {
            this.isCheckMapLine = isCheckMapLine;
        }
    }
}
