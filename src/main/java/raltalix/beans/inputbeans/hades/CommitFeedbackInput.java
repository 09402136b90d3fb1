/*
 * Packages one feedback submission: a region code, the feedback text and the callback that
 * receives a CommitFeedbackCBBean. It can be built in one call through the three-argument
 * constructor or created empty and filled through the setters.
 */
package raltalix.beans.inputbeans.hades;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hades.CommitFeedbackCBBean;

/**
 * Description:  意见反馈提交
 */
public class CommitFeedbackInput extends InputBeanBase {
    //   区域id
    private String adcode;
    //    反馈内容
    private String content;
    //    回调获取json格式的数据
    private ModulesCallback<CommitFeedbackCBBean> callback;

    /**
     * Leaves all three fields null until the setters assign them.
     */
    public CommitFeedbackInput() {
    }


    /**
     * @param adcode    区域id
     * @param content 反馈内容
     * @param callback  意见反馈接口的回调函数
     */
    public CommitFeedbackInput(String adcode, String content, ModulesCallback<CommitFeedbackCBBean> callback) {
        this.adcode = adcode;
        this.content = content;
        this.callback = callback;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ModulesCallback<CommitFeedbackCBBean> getCallback() {
        return callback;
    }

    /**
     * Only the most recently set callback is kept; an earlier one is replaced, not added to.
     */
    public void setCallback(ModulesCallback<CommitFeedbackCBBean> callback) {
        this.callback = callback;
    }
}
