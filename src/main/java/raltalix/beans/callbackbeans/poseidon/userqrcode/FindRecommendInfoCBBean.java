/*
 * Wraps a callback result whose payload is one DataBean describing a recommender record. It holds
 * contact fields, a location chain from province down to village, three user counts, a settle flag
 * and two URL strings. The outer class adds only the data field. DataBean is a static nested class
 * whose accessors store and return values unchanged. Province, city and county ids are ints while
 * town and village ids are Strings, so code that walks the whole chain must handle both types.
 */
package raltalix.beans.callbackbeans.poseidon.userqrcode;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class FindRecommendInfoCBBean extends CallbackBeanBase {

    /**
     * Null until setData is called; after that, getData returns that same instance, so edits made
     * through it reach every holder of this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike the student DataBean, so Java serialisation of this
     * type fails as declared.
     */
    public static class DataBean {
        /**
         * An unset int id reads 0, so 0 cannot be told apart from a missing city; the same applies
         * to countyId and provinceId.
         */
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        private String createTime;
        /**
         * The counts recommendNewUserNum, recommendOldUserNum and recommendValidUserNum are
         * independent ints; nothing relates them, so 5 new, 3 old and 9 valid is stored as given.
         */
        private int recommendNewUserNum;
        private String id;
        private int recommendOldUserNum;
        /**
         * Kept as an int rather than a boolean; unset it reads 0, and setIsSettle accepts any int.
         */
        private int isSettle;
        private String recommendUserPhone;
        private String recommendUserName;
        private int recommendValidUserNum;
        private String projectId;
        /**
         * A String id with no check that it matches any other record's id.
         */
        private String superiorId;
        /**
         * Both URL fields, this one and recommendShareUrl, are plain text with no parsing or
         * escaping, so a malformed value passes through untouched.
         */
        private String recommendQrUrl;
        private int provinceId;
        private String provinceName;
        /**
         * A String id, unlike the int province, city and county ids; compare with equals, not ==.
         */
        private String townId;
        private String townName;
        private String villagesName;
        private String villageId;

        private String recommendShareUrl;

        public String getRecommendShareUrl() {
            return recommendShareUrl;
        }

        public void setRecommendShareUrl(String recommendShareUrl) {
            this.recommendShareUrl = recommendShareUrl;
        }

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public String getVillagesName() {
            return villagesName;
        }

        public void setVillagesName(String villagesName) {
            this.villagesName = villagesName;
        }

        public int getRecommendNewUserNum() {
            return recommendNewUserNum;
        }

        public void setRecommendNewUserNum(int recommendNewUserNum) {
            this.recommendNewUserNum = recommendNewUserNum;
        }

        /**
         * Returns the raw int; callers must decide which values mean settled, since nothing here
         * maps it to a boolean.
         */
        public int getIsSettle() {
            return isSettle;
        }

        public void setIsSettle(int isSettle) {
            this.isSettle = isSettle;
        }

        public String getRecommendUserPhone() {
            return recommendUserPhone;
        }

        public void setRecommendUserPhone(String recommendUserPhone) {
            this.recommendUserPhone = recommendUserPhone;
        }

        /**
         * Returns 0 when never set, the same value a real id of 0 would give.
         */
        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getSuperiorId() {
            return superiorId;
        }

        public void setSuperiorId(String superiorId) {
            this.superiorId = superiorId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getRecommendUserName() {
            return recommendUserName;
        }

        public void setRecommendUserName(String recommendUserName) {
            this.recommendUserName = recommendUserName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRecommendOldUserNum() {
            return recommendOldUserNum;
        }

        public void setRecommendOldUserNum(int recommendOldUserNum) {
            this.recommendOldUserNum = recommendOldUserNum;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public int getRecommendValidUserNum() {
            return recommendValidUserNum;
        }

        public void setRecommendValidUserNum(int recommendValidUserNum) {
            this.recommendValidUserNum = recommendValidUserNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getVillageId() {
            return villageId;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getRecommendQrUrl() {
            return recommendQrUrl;
        }

        public void setRecommendQrUrl(String recommendQrUrl) {
            this.recommendQrUrl = recommendQrUrl;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
