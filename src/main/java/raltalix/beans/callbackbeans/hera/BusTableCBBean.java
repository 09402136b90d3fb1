/*
 * Response shape for bus timetables: rm holds one entry and rl a list of entries. Both carry a
 * name, a timetable URL and a phone, and list entries add an adcode. Setters exist for name and
 * phone, plus adcode on list entries, but none for the URL, so code can edit those fields but
 * never the URL.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;
import java.util.List;

public class BusTableCBBean extends CallbackBeanBase {
    private RmBean rm;
    private List<RlBean> rl;

    public RmBean getRm() {
        return rm;
    }

    public List<RlBean> getRl() {
        return rl;
    }

    /**
     * Single-entry type; without a setter for busTableTimeUrl, only name and phone can change
     * after it is built.
     */
    public static class RmBean implements Serializable {
        private String name;
        private String busTableTimeUrl;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusTableTimeUrl() {
            return busTableTimeUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Like RmBean plus adcode; the two types are unrelated, so an RlBean cannot be used where an
     * RmBean is expected.
     */
    public static class RlBean implements Serializable {
        private String name;
        private String busTableTimeUrl;
        private String phone;
        private String adcode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusTableTimeUrl() {
            return busTableTimeUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }
}
