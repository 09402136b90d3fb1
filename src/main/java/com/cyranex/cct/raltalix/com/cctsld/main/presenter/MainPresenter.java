/*
 * Runs the startup checks for the main screen. Building the presenter binds the Dispatcher to the
 * calling thread, starts a background task and sets up the iFlytek speech utility.
 * queryUserIsLogin asks the "poseidon" module whether the session is still valid. On return code
 * 1010023 it starts four follow-up requests; on any other code it wipes the local session and asks
 * the view for a kick-out dialog. Each request builds an input bean, attaches a ModulesCallback
 * typed to its reply bean, and passes it to App.getInstance().Scheduler with a module and method
 * name. Results reach the screen only through the IMain view.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.presenter;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.iflytek.cloud.SpeechUtility;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.thread.Dispatcher;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.IMain;
import com.umeng.analytics.MobclickAgent;

import raltalix.beans.callbackbeans.hera.ValidateUserCBBean;
import raltalix.beans.callbackbeans.minos.RegisterUserTokenCBBean;
import raltalix.beans.callbackbeans.poseidon.IsLoginCBBean;
import raltalix.beans.callbackbeans.poseidon.ReportedUserSysTypeCBBean;
import raltalix.beans.inputbeans.hera.ValidateUserInput;
import raltalix.beans.inputbeans.minos.RegisterUserTokenInput;
import raltalix.beans.inputbeans.poseidon.IsLoginInput;
import raltalix.beans.inputbeans.poseidon.ReportedUserSysTypeInput;

public class MainPresenter {
    /**
     * View that receives every visible result: the kick-out dialog, the version query and toasts.
     */
    private IMain iMain;

    public MainPresenter(IMain iMain) {
        this.iMain = iMain;
        initAppUtils();
    }


    private void initAppUtils() {
        // Called before dataComatible, which hands its work to Dispatcher.runOnNewThread.
        Dispatcher.init(Thread.currentThread());
        dataComatible();
        SpeechUtility.createUtility(App.mInstance, "appid=" + "YOUR_IFLYTEK_APP_ID");

    }

    private void reportedUserSys() {
        ReportedUserSysTypeInput input = new ReportedUserSysTypeInput();
        input.setMoblieVersion(DeviceUtils.getSystemInfo(App.mInstance));
        ModulesCallback callback = new ModulesCallback<ReportedUserSysTypeCBBean>(ReportedUserSysTypeCBBean.class) {
            @Override
            public void onError(int rc, String errorMsg) {
            }

            @Override
            public void onSuccess(ReportedUserSysTypeCBBean cbBean) {
                // Only a reply with rc 0 clears the flag that reportedUserSysTimer checks; onError
                // leaves it as it was, so a later timer call can still schedule another report.
                if (cbBean.getRc() == 0) {
                    stopreportedUserSysTimer();
                }
            }
        };
        input.setCallback(callback);
        App.getInstance().Scheduler("poseidon", "reportedUserSysType", input);
    }


    /**
     * Starts true, and reportedUserSysTimer schedules work only while it is true.
     * stopreportedUserSysTimer sets it to false, and nothing in this class sets it back.
     */
    private boolean isStopReportedUser = true;

    private void reportedUserSysTimer() {
        if (!isStopReportedUser) {
            return;
        } else {
            // Each call creates a new Timer. Its task runs reportedUserSys on the timer's own
            // thread after a delay of 10 * 1000 = 10,000 ms.
            java.util.TimerTask task = new java.util.TimerTask() {
                public void run() {
                    reportedUserSys();
                }
            };
            /** 隔十秒钟执行一次 */
            java.util.Timer timer = new java.util.Timer();
            timer.schedule(task, 10 * 1000);
        }
    }

    public void stopreportedUserSysTimer() {
        isStopReportedUser = false;
    }

    /**
     * 数据兼容
     */
    private void dataComatible() {
        Dispatcher.runOnNewThread(new Runnable() {

            @Override
            public void run() {
            }
        });

    }

    /**
     * 注册Token
     */
    private void registerUserTokens() {
        RegisterUserTokenInput input = new RegisterUserTokenInput();
        ModulesCallback callback = new ModulesCallback<RegisterUserTokenCBBean>(RegisterUserTokenCBBean.class) {
            @Override
            public void onSuccess(RegisterUserTokenCBBean cbBean) {
            }

            @Override
            public void onError(int rc, String errorMsg) {

            }

        };
        input.setCallback(callback);
        // The reply is ignored on both success and error, so a failed token registration is not
        // retried here.
        App.getInstance().Scheduler("Minos", "registerUserToken", input);
    }



    public void queryUserIsLogin() {
        IsLoginInput isLoginInput = new IsLoginInput();
        ModulesCallback callback = new ModulesCallback<IsLoginCBBean>(IsLoginCBBean.class) {

            @Override
            public void onSuccess(IsLoginCBBean cbBean) {
                // Any rc other than 1010023, including 0, takes the logout branch and returns
                // without running the follow-up requests.
                if (cbBean.getRc() != 1010023) {
                    MainPresenter.canerData();
                    iMain.showKickOutDialog();
                    return;
                } else {
                    // Each of these four calls only starts its own request or view action; none of
                    // them waits for another.
                    iMain.queryVersion();
                    updateOrgName();
                    reportedUserSys();
                    registerUserTokens();
                }
            }

            @Override
            public void onError(int rc, String errorMsg) {
            }
        };
        isLoginInput.setCallback(callback);
        App.getInstance().Scheduler("poseidon", "isLogin", isLoginInput);
    }

    /**
     * Static, so it touches only App and the shared singletons, never the view. It marks the user
     * as logged out, deletes offline push messages, blanks the user id and token, turns off GPS
     * submission and stops location, signs the analytics profile off, resets the school user type
     * to 0 and removes stored user info.
     */
    private static void canerData() {
        App.getInstance().isUserLogout();
        PushMessageModelDao.getInstance().deleteAllOffLineMessage();
        App.getInstance().setUserId("");
        App.getInstance().setToken("");
        LocationManager.getInstance().setBumitGPS(false);
        LocationManager.getInstance().stopLoaction();
        MobclickAgent.onProfileSignOff();
        CarpoolPreferences.getInstance().saveSchoolUserType(0);
        CarpoolPreferences.getInstance().romveUserInfo();
    }

    /** 更新 机构名称 */
    public void updateOrgName() {
        ModulesCallback callback = new ModulesCallback<ValidateUserCBBean>(ValidateUserCBBean.class) {
            @Override
            public void onError(int rc, String errorMsg) {
            }

            @Override
            public void onSuccess(ValidateUserCBBean baseCallbackBean) {
                // With rc 0 and a non-null rm, the four stored values are overwritten; with rc 0
                // and a null rm, nothing changes. Any other rc shows rmsg as a toast and stores
                // isOpenSchoolBusBusiness as false.
                if (baseCallbackBean.getRc() == 0) {
                    if (baseCallbackBean.getRm() != null) {
                        SharePreferencesUtils.put("orgname", baseCallbackBean.getRm().getOrgName());
                        SharePreferencesUtils.put("realName", baseCallbackBean.getRm().getRealName());
                        SharePreferencesUtils.put("orgId", baseCallbackBean.getRm().getOrgId());
                        SharePreferencesUtils.put("isOpenSchoolBusBusiness", baseCallbackBean.getRm().isOpenSchoolBusBusiness());
                    }
                } else {
                    iMain.showHomeToast(baseCallbackBean.getRmsg());
                    SharePreferencesUtils.put("isOpenSchoolBusBusiness", false);
                }
            }
        };
        // Built from the stored "user_name" preference and getUserId_2, with the callback passed
        // to the constructor rather than set afterwards.
        ValidateUserInput input = new ValidateUserInput(SharePreferencesUtils.getString("user_name"), App.getInstance().getUserId_2(), callback);
        App.getInstance().Scheduler("Hera", "validateUser", input);
    }


}
