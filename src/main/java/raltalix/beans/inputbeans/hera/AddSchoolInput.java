/*
 * Collects the details of a school to be added: region code, name, address, several schedule
 * times, submission time, contact phone and contact person, plus a callback. There is no declared
 * constructor, so an instance starts empty and each field is filled through its setter. Every time
 * value is a plain String, so whatever format the caller supplies is kept as given.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hades.AddComplaintInfoCBBean;

/**
 * Description:添加学校
 */

public class AddSchoolInput extends InputBeanBase {

    //    区域id
    private int adcode;
    //    学校名称
    private String schoolName;
    //    学校位置
    private String address;
    //    到校时间
    private String onPosition;
    //    放学时间
    private String returnHomeTime;
    //    返校时间
    private String returnSchoolTime;
    //    提交时间
    private String commitTime;
    //    手机号码
    private String mobile;
    //联系人
    private String contactPeople;

    private ModulesCallback<AddComplaintInfoCBBean> callback;

    /**
     * Unlike several other input beans here, which keep the region code as a String, this one
     * stores it as an int, and it reads 0 when never set.
     */
    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOnPosition() {
        return onPosition;
    }

    public void setOnPosition(String onPosition) {
        this.onPosition = onPosition;
    }

    public String getReturnHomeTime() {
        return returnHomeTime;
    }

    public void setReturnHomeTime(String returnHomeTime) {
        this.returnHomeTime = returnHomeTime;
    }

    public String getReturnSchoolTime() {
        return returnSchoolTime;
    }

    public void setReturnSchoolTime(String returnSchoolTime) {
        this.returnSchoolTime = returnSchoolTime;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    /**
     * The callback is typed on AddComplaintInfoCBBean from the hades package, so the handler
     * passed in must accept that bean type.
     */
    public ModulesCallback<AddComplaintInfoCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<AddComplaintInfoCBBean> callback) {
        this.callback = callback;
    }
}
