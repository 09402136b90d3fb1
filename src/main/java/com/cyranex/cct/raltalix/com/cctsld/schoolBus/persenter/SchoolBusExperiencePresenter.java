/*
 * Looks up the web page behind the custom bus experience button and tells the view either to load
 * its URL or to show why it can't. The request is sent from the constructor, so the view passed in
 * must be ready for a toast or a page load as soon as a reply arrives. The request goes to the
 * "Hera" module's findAppWebPage, and the reply comes back through a ModulesCallback.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusExperience_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusExperience_V;

import raltalix.beans.callbackbeans.hera.smalllogistics.FindAppWebPageCBBean;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;

/**
 * description:只显示一个体验定制公交按钮的逻辑处理类
 */

public class SchoolBusExperiencePresenter implements ISchoolBusExperience_P {

    private ISchoolBusExperience_V iSchoolBusExperience_v;

    public SchoolBusExperiencePresenter(ISchoolBusExperience_V iSchoolBusExperience_v) {
        this.iSchoolBusExperience_v = iSchoolBusExperience_v;
        this.initData();
    }

    private void initData() {
        FindAppWebPageInput findAppWebPageInput = new FindAppWebPageInput();
        findAppWebPageInput.setAppType("9");
        // The stored user phone is preferred; if it is null or empty, the App user name is sent in
        // its place.
        String phone = CarpoolPreferences.getInstance().getUserPhone();
        findAppWebPageInput.setPhone((CommonUtils.isEmptyOrNullString(phone) ? App.getInstance().getUserName() : phone));
        findAppWebPageInput.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean findAppWebPageCBBean) {
                // A nonzero rc shows the server's message and never reads the rm payload.
                if(findAppWebPageCBBean.getRc() != 0) {
                    iSchoolBusExperience_v.experienceToast(findAppWebPageCBBean.getRmsg());
                } else {
                    // Only a usableState of 1 loads the page; any other value shows the reason
                    // text from the reply.
                    if(findAppWebPageCBBean.getRm().getUsableState() == 1) {
                        iSchoolBusExperience_v.loadingExperienceUrl(findAppWebPageCBBean.getRm().getAppUrl());
                    } else {
                        iSchoolBusExperience_v.experienceToast(findAppWebPageCBBean.getRm().getReason());
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusExperience_v.experienceToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera",
                "findAppWebPage", findAppWebPageInput);
    }
}
