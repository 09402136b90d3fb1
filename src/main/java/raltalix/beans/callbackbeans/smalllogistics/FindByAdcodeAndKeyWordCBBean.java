/*
 * A result type holding a list of DataBean entries, each with an id, a name, an organisation name
 * and a show flag. Each entry implements Serializable, and its fields are only String and boolean,
 * so Java serialization can write an entry whole.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class FindByAdcodeAndKeyWordCBBean extends CallbackBeanBase {
    /**
     * This is a read-only reference that is null until assigned from outside. An empty list and a
     * null one are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String orgName;
        /**
         * The name and show fields have setters but no getters here, so this class exposes them
         * for writing only.
         */
        private boolean show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * The flag is false by default until this setter is called.
         */
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
