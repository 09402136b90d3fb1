/*
 * Holds live regular-bus position data as plain values: one nested record about the rider's
 * boarding situation and a list of nested records, one per bus point. The outer class keeps both
 * in two fields that stay null until set. Both nested classes are static, store values only
 * through their setters and return them unchanged through their getters. No method validates a
 * value or links one field to another.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryRegularBusPositionCBBean extends CallbackBeanBase {
    /**
     * Holds a single RmBean; it stays null until setRm is called.
     */
    private RmBean rm;
    /**
     * The list is stored by reference as given, so changes made to it by the caller after setRl
     * are seen through getRl; it is null until set, and an empty list is kept as empty.
     */
    private List<RlBean> rl;

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    public List<RlBean> getRl() {
        return rl;
    }

    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    /**
     * Its flag and count fields such as hasBus, isStop, hasSeat and onTime are int with no range
     * check, and read as 0 when never set.
     */
    public static class RmBean {
        private int hasBus;
        private int isStop;
        private int onTime;
        /**
         * The boarding and alighting coordinates are declared int here, while RlBean keeps
         * longitude and latitude as double, so values cannot be copied between them without
         * conversion.
         */
        private int offAddLat;
        private int offAddLon;
        private int onAddLat;
        private int direction;
        /**
         * onOrderNo is a String here, whereas the persisted regular-bus order class stores
         * onOrderNo as int.
         */
        private String onOrderNo;
        private int hasSeat;
        private int onDistance;
        private int onAddLon;
        private String busNo;
        private String roadId;
        private String roadName;

        public int getHasBus() {
            return hasBus;
        }

        public void setHasBus(int hasBus) {
            this.hasBus = hasBus;
        }

        public int getIsStop() {
            return isStop;
        }

        public void setIsStop(int isStop) {
            this.isStop = isStop;
        }

        public int getOnTime() {
            return onTime;
        }

        public void setOnTime(int onTime) {
            this.onTime = onTime;
        }

        public int getOffAddLat() {
            return offAddLat;
        }

        public void setOffAddLat(int offAddLat) {
            this.offAddLat = offAddLat;
        }

        public int getOffAddLon() {
            return offAddLon;
        }

        public void setOffAddLon(int offAddLon) {
            this.offAddLon = offAddLon;
        }

        public int getOnAddLat() {
            return onAddLat;
        }

        public void setOnAddLat(int onAddLat) {
            this.onAddLat = onAddLat;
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

        public int getOnAddLon() {
            return onAddLon;
        }

        public void setOnAddLon(int onAddLon) {
            this.onAddLon = onAddLon;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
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
    }

    /**
     * Each list element is one independent record; nothing orders the list or ties an element to
     * the RmBean by busNo or roadId.
     */
    public static class RlBean {

        private String id;
        private String roadId;
        private int type;
        private int direction;
        /**
         * porderNo, sorderno and pmaxorderno are three separate int fields; no method compares
         * them or checks that one stays below another.
         */
        private int porderNo;
        private double longitude;
        private String busNo;
        private double latitude;
        /**
         * angle is a plain double with no normalisation, so any value, negative or beyond 360, is
         * stored as given.
         */
        private double angle;
        private int busStatus;
        /**
         * distance1, distance2 and direction1 are kept apart from direction; setting one never
         * changes the others, and each defaults to 0.
         */
        private int distance1;
        private String stationid;
        private int direction1;
        private int distance2;
        private int sorderno;
        private int pmaxorderno;

        /**
         * This getter and its setter come before the updateTime field they use, which Java allows
         * for fields declared later in the class.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * 上传信息时间
         */
        private String updateTime;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        /**
         * Accessors for pointid appear before its field declaration; pointid starts as null like
         * the other String fields.
         */
        public String getPointid() {
            return pointid;
        }

        public void setPointid(String pointid) {
            this.pointid = pointid;
        }

        /**
         * 班次点id
         */
        private String pointid;

        public int getPmaxorderno() {
            return pmaxorderno;
        }

        public void setPmaxorderno(int pmaxorderno) {
            this.pmaxorderno = pmaxorderno;
        }

        /**
         * errcnt is an int that defaults to 0 and is only changed through setErrcnt; nothing here
         * increments it.
         */
        public int getErrcnt() {
            return errcnt;
        }

        public void setErrcnt(int errcnt) {
            this.errcnt = errcnt;
        }

        /**
         * 次数
         */
        private int errcnt;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getBusStatus() {
            return busStatus;
        }

        public void setBusStatus(int busStatus) {
            this.busStatus = busStatus;
        }

        public double getAngle() {
            return angle;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public int getPorderNo() {
            return porderNo;
        }

        public void setPorderNo(int porderNo) {
            this.porderNo = porderNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDistance1() {
            return distance1;
        }

        public void setDistance1(int distance1) {
            this.distance1 = distance1;
        }

        public String getStationid() {
            return stationid;
        }

        public void setStationid(String stationid) {
            this.stationid = stationid;
        }

        public int getDirection1() {
            return direction1;
        }

        public void setDirection1(int direction1) {
            this.direction1 = direction1;
        }

        public int getDistance2() {
            return distance2;
        }

        public void setDistance2(int distance2) {
            this.distance2 = distance2;
        }

        public int getSorderno() {
            return sorderno;
        }

        public void setSorderno(int sorderno) {
            this.sorderno = sorderno;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getBusNo() {
            return busNo;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }
    }
}
