/*
 * Carries an address as five id-and-name pairs (province, city, county, town and village) plus the
 * callback that receives an UpdateRecommendInfoCBBean answer. Every field has a plain getter and
 * setter with no checks, so a field that is never set stays null.
 */
package raltalix.beans.inputbeans.poseidon.userqrcode;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.poseidon.userqrcode.UpdateRecommendInfoCBBean;

public class UpdateRecommendInfoInput extends InputBeanBase {
    /**
     * Each level keeps its id and its display name in separate fields, and the setters do not tie
     * them together, so a caller who changes one must change the other.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String townId;
    private String townName;
    private String villageId;
    /**
     * Named villagesName, with getVillagesName and setVillagesName, unlike the singular names of
     * the other levels.
     */
    private String villagesName;
    /**
     * Set through setCallback and typed to UpdateRecommendInfoCBBean, so the answer is delivered
     * as that bean.
     */
    private ModulesCallback<UpdateRecommendInfoCBBean> callback;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillagesName() {
        return villagesName;
    }

    public void setVillagesName(String villagesName) {
        this.villagesName = villagesName;
    }

    public ModulesCallback<UpdateRecommendInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<UpdateRecommendInfoCBBean> callback) {
        this.callback = callback;
    }
}
