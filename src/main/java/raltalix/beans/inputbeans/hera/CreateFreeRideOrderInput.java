/*
 * Bundles everything a ride booking sends: the creator's phone, start and end addresses with their
 * coordinates, the user's own coordinates, ride time, passenger count, order type, the prepare
 * flag, region code and the callback that receives a CreateFreeRideOrderCBBean. There is no
 * declared constructor, so an instance starts with every field null and is populated through the
 * setters. All values, including coordinates, counts and the flag, are Strings, so no numeric
 * parsing or range checking happens in this class.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.CreateFreeRideOrderCBBean;

/**
 * Description:约车接口
 */
public class CreateFreeRideOrderInput extends InputBeanBase {
    //    创建用户电话
    private String createUserPhone;
    //    起始地
    private String startAdd;
    //    终止地址
    private String endAdd;
    //    乘车时间
    private String useTime;
    //    乘车人数
    private String rideCount;
    //    订单类型
    private String orderType;
    //    起点纬度
    private String startAddLat;
    //    起点经度
    private String startAddLon;
    //    终点经度
    private String endAddLon;
    //    终点纬度
    private String endAddLat;
    //   用户经度
    private String userLon;
    //    用户纬度
    private String userLat;
    //    是否预呼叫
    private String isPrepare;
    //   区域id
    private String adcode;
    //    回调获取json格式的数据
    private ModulesCallback<CreateFreeRideOrderCBBean> callBack;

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

    /**
     * rideCount is a String, so a value such as "2" is passed on as text and a non-numeric value
     * is not rejected here.
     */
    public String getRideCount() {
        return rideCount;
    }

    public void setRideCount(String rideCount) {
        this.rideCount = rideCount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Start coordinates are declared latitude first while end coordinates are declared longitude
     * first; each has its own named setter, so pair values by name rather than by declaration
     * order.
     */
    public String getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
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

    public String getUserLon() {
        return userLon;
    }

    public void setUserLon(String userLon) {
        this.userLon = userLon;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getIsPrepare() {
        return isPrepare;
    }

    public void setIsPrepare(String isPrepare) {
        this.isPrepare = isPrepare;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /**
     * These accessors are spelled getCallBack and setCallBack with a capital B, unlike the
     * getCallback of the other input beans, so code that looks them up by name must use this
     * spelling.
     */
    public ModulesCallback<CreateFreeRideOrderCBBean> getCallBack() {
        return callBack;
    }

    public void setCallBack(ModulesCallback<CreateFreeRideOrderCBBean> callBack) {
        this.callBack = callBack;
    }
}
