/*
 * Holds the fields of a complaint submission, from region code and complaint type through the
 * free-text content, plus the callback that receives a CommitComplaintCBBean. An instance is built
 * either in one step through the ten-argument constructor or empty and then filled through
 * setters. Nothing is validated or derived, so each getter returns exactly what was last stored.
 */
package raltalix.beans.inputbeans.hades;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hades.CommitComplaintCBBean;

/**
 * Description:添加投诉请求
 */

public class CommitComplaintInput extends InputBeanBase {
    //   区域id
    private String adcode;
    //    投诉类型
    private int complaintType;
    //    具体的投诉线路，车辆，学校等id
    private String complaintTarget;
    //    投诉属性1
    private String targetProperty1;
    //    投诉属性2
    private String targetProperty2;
    //    投诉属性3
    private String targetProperty3;
    //    联系方式
    private String contactInfo;
    //    事发时间
    private String occurrenceTime;
    //    投诉内容
    private String complaintContent;
    //    回调获取json格式的数据
    private ModulesCallback<CommitComplaintCBBean> callback;


    /**
     * Arguments are assigned by position, and seven of them in a row are Strings (complaintTarget
     * through complaintContent), so swapping two of them still compiles; match each argument to
     * its parameter name when calling. complaintType is the only int.
     */
    public CommitComplaintInput(String adcode, int complaintType, String complaintTarget, String targetProperty1, String targetProperty2, String targetProperty3, String contactInfo, String occurrenceTime,
                                String complaintContent, ModulesCallback<CommitComplaintCBBean> callback) {
        this.adcode = adcode;
        this.complaintType = complaintType;
        this.complaintTarget = complaintTarget;
        this.targetProperty1 = targetProperty1;
        this.targetProperty2 = targetProperty2;
        this.targetProperty3 = targetProperty3;
        this.contactInfo = contactInfo;
        this.occurrenceTime = occurrenceTime;
        this.complaintContent = complaintContent;
        this.callback = callback;
    }

    /**
     * Leaves every String field and the callback null and complaintType at 0 until the matching
     * setters run.
     */
    public CommitComplaintInput() {
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public int getComplaintType() {
        return complaintType;
    }

    /**
     * Accepts any int, including 0 and negatives, with no range check.
     */
    public void setComplaintType(int complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintTarget() {
        return complaintTarget;
    }

    public void setComplaintTarget(String complaintTarget) {
        this.complaintTarget = complaintTarget;
    }

    public String getTargetProperty1() {
        return targetProperty1;
    }

    public void setTargetProperty1(String targetProperty1) {
        this.targetProperty1 = targetProperty1;
    }

    public String getTargetProperty2() {
        return targetProperty2;
    }

    public void setTargetProperty2(String targetProperty2) {
        this.targetProperty2 = targetProperty2;
    }

    public String getTargetProperty3() {
        return targetProperty3;
    }

    public void setTargetProperty3(String targetProperty3) {
        this.targetProperty3 = targetProperty3;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    /**
     * The callback type is fixed to CommitComplaintCBBean, so a callback written for another
     * response bean will not compile here.
     */
    public ModulesCallback<CommitComplaintCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<CommitComplaintCBBean> callback) {
        this.callback = callback;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }
}
