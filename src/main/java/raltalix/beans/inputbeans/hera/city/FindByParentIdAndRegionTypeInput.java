/*
 * Holds a parent id string, an int region type and a callback typed to
 * FindByParentIdAndRegionTypeCBBean; accessors store and return the values directly.
 */
package raltalix.beans.inputbeans.hera.city;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.city.FindByParentIdAndRegionTypeCBBean;

public class FindByParentIdAndRegionTypeInput extends InputBeanBase {
    private String parentId;
    /**
     * An int primitive, so an unset region type reads as 0 rather than null, and the setter
     * accepts any int, negative included.
     */
    private int regionType;
    private ModulesCallback<FindByParentIdAndRegionTypeCBBean> callback;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public ModulesCallback<FindByParentIdAndRegionTypeCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<FindByParentIdAndRegionTypeCBBean> callback) {
        this.callback = callback;
    }
}
