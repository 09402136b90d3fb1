/*
 * A result type whose DataBean carries a list of CompanyBean entries. Each entry is an id and name
 * pair, and both fields have a getter and a setter.
 */
package raltalix.beans.callbackbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryItemNoRepeatCheckAndBelongCompanyCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This field has no setter, so the list is only read here. It may be null if never
         * populated.
         */
        private List<CompanyBean> company;

        public List<CompanyBean> getCompany() {
            return company;
        }

        /**
         * Unlike the outer beans, its fields can be changed through setters, so callers can build
         * or edit entries directly.
         */
        public static class CompanyBean {
            private String id;
            private String name;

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
        }
    }
}
