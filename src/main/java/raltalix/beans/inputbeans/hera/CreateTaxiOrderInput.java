/*
 * A request for creating an order. It holds start and end text addresses with coordinates, a use
 * time, an order type, a ride count, a thank cost and an ad code, all strings. Its callback is
 * typed to the base CallbackBeanBase. Every field is set through a plain setter, and unset fields
 * stay null. Because every value is a string, amounts and counts are neither parsed nor checked
 * here.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

public class CreateTaxiOrderInput extends InputBeanBase {
    private String createUserPhone;
    private String startAdd;
    private String endAdd;
    private String useTime;
    /**
     * A free-form string; nothing here restricts its values.
     */
    private String orderType;
    private String rideCount;
    private String startAddLon;
    private String startAddLat;
    private String endAddLon;
    private String endAddLat;
    /**
     * Held as text, so "5" and "5.00" are distinct strings, and both pass through unchanged.
     */
    private String thankCost;
    /**
     * This field is spelled adCode, while CreateOrderRegularBusInput and BusTableInput use adcode.
     * The accessors here follow this field's spelling.
     */
    private String adCode;
    /**
     * Typed to the base class, so no order-specific result fields are available through this
     * callback.
     */
    private ModulesCallback<CallbackBeanBase> callBack;

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRideCount() {
        return rideCount;
    }

    public void setRideCount(String rideCount) {
        this.rideCount = rideCount;
    }

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
    }

    public String getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getEndAddLon() {
        return endAddLon;
    }

    public void setEndAddLon(String endAddLon) {
        this.endAddLon = endAddLon;
    }

    public String getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat) {
        this.endAddLat = endAddLat;
    }

    public String getThankCost() {
        return thankCost;
    }

    public void setThankCost(String thankCost) {
        this.thankCost = thankCost;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public ModulesCallback<CallbackBeanBase> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CallbackBeanBase> callBack) {
        this.callBack = callBack;
    }
}
