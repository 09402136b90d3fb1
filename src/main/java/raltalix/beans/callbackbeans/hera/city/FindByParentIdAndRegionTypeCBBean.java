/*
 * Holds rl, a list of RlBean entries, each with an id, a name and an int regionType.
 */
package raltalix.beans.callbackbeans.hera.city;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class FindByParentIdAndRegionTypeCBBean extends CallbackBeanBase {
    /**
     * Without a setter, rl is filled only by reflection or deserialization, and getRl returns null
     * until then.
     */
    private List<RlBean> rl;

    public List<RlBean> getRl() {
        return rl;
    }

    public static class RlBean implements Serializable {
        private String id;
        private String name;
        /**
         * An int code, so an entry without it reads 0.
         */
        private int regionType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRegionType() {
            return regionType;
        }

        public void setRegionType(int regionType) {
            this.regionType = regionType;
        }
    }
}
