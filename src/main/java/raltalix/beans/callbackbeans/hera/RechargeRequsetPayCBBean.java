/*
 * Holds the parts of a payment request as strings: appid, partnerid, prepayid, packageName,
 * noncestr, timestamp, sign and orderString. Nothing here builds or verifies sign, and values pass
 * through unchanged.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class RechargeRequsetPayCBBean extends CallbackBeanBase {
    /**
     * Each field defaults to null, so a partly filled response leaves gaps that callers must
     * check.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageName because package is a reserved word in Java and cannot name a field.
     */
    private String packageName;
    private String noncestr;
    /**
     * Kept as a string, so no numeric conversion or range check happens here.
     */
    private String timestamp;
    private String sign;
    private String orderString;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
