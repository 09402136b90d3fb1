/*
 * Carries a list of line records, each an RmBean holding names, stations, times, a direction and
 * three price fields. The list lives in the field rl but is exposed as the bean property rm
 * through getRm and setRm. Every RmBean value except direction is a String. Times, prices and
 * planBxTimeList therefore arrive and leave unparsed, and callers must convert them.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryBusLineDutyCBBean extends CallbackBeanBase {

    /**
     * The field name and the accessor name differ. Reflection over fields finds rl, while
     * JavaBeans property lookup finds rm, so renaming either side changes which name such tools
     * see.
     */
    private List<RmBean> rl;

    public List<RmBean> getRm() {
        return rl;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getRm.
     */
    public void setRm(List<RmBean> rm) {
        this.rl = rm;
    }

    public static class RmBean {

        private String name;
        private String type;
        private String id;
        private String startTime;
        private String endTime;
        private String originatingStation;
        private String terminalStation;
        /**
         * A single String, not a collection. Any splitting into separate times is up to the
         * caller.
         */
        private String planBxTimeList;
        /**
         * The only numeric field in the record. Like any int field, it defaults to 0 when never
         * set.
         */
        private int direction;
        /**
         * The three price fields are Strings, so no numeric validation happens here, and a value
         * such as "abc" is kept as given.
         */
        private String middlePrice;
        private String middleH1Price;
        private String middleH2Price;

        public String getOriginatingStation() {
            return originatingStation;
        }

        public void setOriginatingStation(String originatingStation) {
            this.originatingStation = originatingStation;
        }

        public String getPlanBxTimeList() {
            return planBxTimeList;
        }

        public void setPlanBxTimeList(String planBxTimeList) {
            this.planBxTimeList = planBxTimeList;
        }

        public String getMiddlePrice() {
            return middlePrice;
        }

        public void setMiddlePrice(String middlePrice) {
            this.middlePrice = middlePrice;
        }

        public String getMiddleH1Price() {
            return middleH1Price;
        }

        public void setMiddleH1Price(String middleH1Price) {
            this.middleH1Price = middleH1Price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMiddleH2Price() {
            return middleH2Price;
        }

        public void setMiddleH2Price(String middleH2Price) {
            this.middleH2Price = middleH2Price;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTerminalStation() {
            return terminalStation;
        }

        public void setTerminalStation(String terminalStation) {
            this.terminalStation = terminalStation;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }
}
