/*
 * Decides at construction whether the app is starting fresh: if the stored user id, token, client
 * id or registration id is empty or null, the view gets firstStart(true), otherwise
 * firstStart(false).
 */
package com.cyranex.cct.raltalix.com.cctsld.main.presenter;

import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.ILoadPage;

/**
 * LoadActivity 处理类
 */
public class LoadPresenter {
    private ILoadPage iLoadPage;

    public LoadPresenter(ILoadPage iLoadPage) {
        this.iLoadPage = iLoadPage;
        // The check runs inside the constructor, so the view must be ready to receive firstStart
        // before this constructor returns.
        queryUserStatus();
    }

    /**
     * 判断用户状态
     */
    private void queryUserStatus() {
        if (CommonUtils.isEmptyOrNullString(App.mInstance.getUserId_2())
                || CommonUtils.isEmptyOrNullString(App.mInstance.getToken())
                || CommonUtils.isEmptyOrNullString(App.mInstance.getClientId())
                || CommonUtils.isEmptyOrNullString(App.mInstance.getRegistrationId())) {
            iLoadPage.firstStart(true);
        } else {
            iLoadPage.firstStart(false);
        }
    }

}
