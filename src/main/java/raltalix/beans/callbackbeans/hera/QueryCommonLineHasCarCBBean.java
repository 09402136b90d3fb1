/*
 * Carries a list of per-road records, each pairing a roadId with two int flags, haveCar and
 * hasBus, which are read and written only through plain accessors.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryCommonLineHasCarCBBean extends CallbackBeanBase {

    private List<RlBean> rl;

    public List<RlBean> getRl() {
        return rl;
    }

    public void setRl(List<RlBean> rl) {
        this.rl = rl;
    }

    public static class RlBean {

        private String roadId;
        /**
         * Both flags are ints rather than booleans, so any value is accepted and an unset flag
         * reads 0. haveCar and hasBus are stored independently of each other.
         */
        private int haveCar;
        private int hasBus;

        public int getHasBus() {
            return hasBus;
        }

        public void setHasBus(int hasBus) {
            this.hasBus = hasBus;
        }

        public int getHaveCar() {
            return haveCar;
        }

        public void setHaveCar(int haveCar) {
            this.haveCar = haveCar;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }
    }
}
