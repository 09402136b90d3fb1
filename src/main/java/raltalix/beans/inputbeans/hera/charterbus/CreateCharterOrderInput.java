/*
 * Collects what is needed to place a charter-bus order: contact phone, area code, start and end
 * addresses with their coordinates, trip type, times and passenger count, plus a callback typed to
 * CreateCharterOrderCBBean. Every value is held as a String and passed through unchanged,
 * including the numeric ones. Parsing and range checks are left to the code that reads the bean.
 * Fields that are never set stay null.
 */
package raltalix.beans.inputbeans.hera.charterbus;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.charterbus.CreateCharterOrderCBBean;

/**
 * 包车--下单
 */

public class CreateCharterOrderInput extends InputBeanBase {
    private String createUserPhone; //用户联系电话
    private String adcode;          //高德编码
    private String startAdd;        //出发地
    /**
     * The coordinates are text, not numbers. The start pair is declared latitude first and the end
     * pair longitude first, so match the getters by name rather than by position.
     */
    private String startAddLat;     //出发地维度
    private String startAddLon;     //出发地经度
    private String endAdd;          //目地地
    private String endAddLon;       //目地地经度
    private String endAddLat;       //目地地维度
    /**
     * Kept as a string such as "1" or "2", and not tied to returnTime in this class. A one-way
     * value with a returnTime set is still stored as given.
     */
    private String rideType;        //是否往返（1单程  2往返）
    private String useTime;         //用车时间
    private String returnTime;      //返回时间(非往返不填)
    /**
     * A count held as text, so a value like "3" is never checked here to be a positive number.
     */
    private String rideCount;       //人数
    /**
     * Typed to CreateCharterOrderCBBean and only stored; this class makes no call on it.
     */
    private ModulesCallback<CreateCharterOrderCBBean> callback;

    public String getCreateUserPhone()
    {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone)
    {
        this.createUserPhone = createUserPhone;
    }

    public String getAdcode()
    {
        return adcode;
    }

    public void setAdcode(String adcode)
    {
        this.adcode = adcode;
    }

    public String getStartAdd()
    {
        return startAdd;
    }

    public void setStartAdd(String startAdd)
    {
        this.startAdd = startAdd;
    }

    public String getStartAddLat()
    {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat)
    {
        this.startAddLat = startAddLat;
    }

    public String getStartAddLon()
    {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon)
    {
        this.startAddLon = startAddLon;
    }

    public String getEndAdd()
    {
        return endAdd;
    }

    public void setEndAdd(String endAdd)
    {
        this.endAdd = endAdd;
    }

    public String getEndAddLon()
    {
        return endAddLon;
    }

    public void setEndAddLon(String endAddLon)
    {
        this.endAddLon = endAddLon;
    }

    public String getEndAddLat()
    {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat)
    {
        this.endAddLat = endAddLat;
    }

    public String getRideType()
    {
        return rideType;
    }

    public void setRideType(String rideType)
    {
        this.rideType = rideType;
    }

    public String getUseTime()
    {
        return useTime;
    }

    public void setUseTime(String useTime)
    {
        this.useTime = useTime;
    }

    public String getReturnTime()
    {
        return returnTime;
    }

    public void setReturnTime(String returnTime)
    {
        this.returnTime = returnTime;
    }

    public String getRideCount()
    {
        return rideCount;
    }

    public void setRideCount(String rideCount)
    {
        this.rideCount = rideCount;
    }

    public ModulesCallback<CreateCharterOrderCBBean> getCallback()
    {
        return callback;
    }

    public void setCallback(ModulesCallback<CreateCharterOrderCBBean> callback)
    {
        this.callback = callback;
    }
}
