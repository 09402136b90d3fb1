/*
 * Sets up the application process and serves as the single entry point for backend calls. The
 * framework base class calls initialize to set the environment, identifiers, version fields and
 * third-party SDKs. initAppUtils then sets up preferences, crash handling, database table helpers
 * and location tracking, and registerModules maps module names to implementing class names. Each
 * public wrapper below forwards its input bean to Scheduler under a module name and a method name,
 * so those module names must match the keys given in registerModules. Only the H5 getters hand the
 * ResultBean back; the other wrappers discard it.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.ModuleManager;
import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.enums.Environment;
import com.liys.doubleclicklibrary.helper.ViewDoubleHelper;
import com.secneo.sdk.Helper;
import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.base.cockroach.Cockroach;
import com.cyranex.cct.raltalix.com.cctsld.base.cockroach.ExceptionHandler;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtools.RxTool;

import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;
import raltalix.beans.inputbeans.hera.AddBindBankCardInput;
import raltalix.beans.inputbeans.hera.CheckIncomeInfoInput;
import raltalix.beans.inputbeans.hera.PageIncomeDetailInput;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;
import raltalix.beans.inputbeans.hera.QueryDriverPhoneRegionInput;
import raltalix.beans.inputbeans.hera.QueryIncomeInfoInput;
import raltalix.beans.inputbeans.hera.QuerySetElementInfoInput;
import raltalix.beans.inputbeans.hera.QueryUserInfoInput;
import raltalix.beans.inputbeans.hera.ResetPwdInput;
import raltalix.beans.inputbeans.hera.UpdateBindBankCardInput;
import raltalix.beans.inputbeans.hera.UserLoginInput;
import raltalix.beans.inputbeans.hera.ValidateUserInput;
import raltalix.beans.inputbeans.hera.schoolbus.GetSchoolAppUserTypeInput;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;
import raltalix.beans.inputbeans.poseidon.GetValidateCodeInput;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;
import raltalix.beans.inputbeans.poseidon.LogoutInput;
import raltalix.beans.inputbeans.poseidon.ReportedAppUserUseInput;
import raltalix.beans.inputbeans.poseidon.ReportedUserSysTypeInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderScanInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderTransferCountInput;
import raltalix.beans.inputbeans.smalllogistics.CheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.GetCharteredLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetLogisticsOrdersH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetMyH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetOrderCarJobCountInput;
import raltalix.beans.inputbeans.smalllogistics.GetSmallLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.QueryHasPrinterAndKdjcInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;
import raltalix.db.TableSetHelperManager;

public class App extends AppBase {
    @Override
    public void initialize() {
        // The production environment and the city id are fixed values; nothing in this class
        // changes them at runtime.
        environment = Environment.PRODUCT;
        setCityId(286);

        // These identifiers are written into fields inherited from AppBase.
        projectId = "YOUR_PROJECT_ID";
        appId = "YOUR_APP_ID";
        appKey = "YOUR_APP_KEY";
        PlatformConfig.setWeixin(Constants.APP_ID, "YOUR_WEIXIN_APP_SECRET");

        // Integer.parseInt throws NumberFormatException if the version string is not a plain
        // integer, such as "1.2", and that would abort initialize at this point.
        appVersionCode = Integer.parseInt(DeviceUtils.getVersionNo());
        appVersionName = DeviceUtils.getAppMobileInfo(mInstance);

        // The analytics SDK is set up with the phone device type and an empty last argument, and
        // this happens before UMShareAPI.get further down.
        UMConfigure.init(App.this, "YOUR_UMENG_APP_KEY", "umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
        // Sets up preferences, the crash handler, database helpers, location tracking and crash
        // recovery; see initAppUtils.
        initAppUtils();

        UMShareAPI.get(this);
        RxTool.init(this);

        // Passes 500 to the repeated-click guard library as its interval in milliseconds.
        ViewDoubleHelper.init(this, 500);
    }

    /**
     * The preferences and the database share the name "cctsld"; changing either name points at a
     * different storage file, so data already saved on a device would no longer be found.
     */
    @Override
    public String getSharePrefName() {
        return "cctsld";
    }

    @Override
    public String getDBName() {
        return "cctsld";
    }

    @Override
    public int getDBVersion() {
        return 1;
    }

    /**
     * Called once from initialize, after the version fields and SDKs are set. It installs the
     * crash-recovery handler as its last step.
     */
    private void initAppUtils() {
        // The preferences wrapper gets the application context before any other helper in this
        // method runs.
        CarpoolPreferences.getInstance().initShare(mInstance);
        // Only getInstance is called here, so any hookup of the crash handler must happen when the
        // singleton is created with this application.
        TccCrashHandler.getInstance(this);
        // Helper classes are named by string, so the compiler will not catch a rename or a package
        // move; each string must stay the exact fully qualified class name.
        TableSetHelperManager.registerTableSetHelper("Hera", "com.raltalix.hare.HeraTableManager");
        TableSetHelperManager.registerTableSetHelper("commonusebusline", "com.cyranex.cct.raltalix.com.cctsld.regularBus.db.BusLineTableSetHelper");
        TableSetHelperManager.registerTableSetHelper("pushMessageModel", "com.raltalix.energyfly.core.db.pushmessage.PushMessageModelTableSetHelper");
        TableSetHelperManager.registerTableSetHelper("HistoryPoint", "com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPointTableSetHelper");
        // init is called first, then tracking starts at the LOCATION_INTERVAL_TEN interval.
        LocationManager.getInstance().init();
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);

        CommonLocationManger.getIntance().init();
        // Crash recovery is installed last, after the other singletons exist.
        install();
    }

    /**
     * Module keys must be spelled exactly as the Scheduler calls below spell them. For example
     * "poseidon" and "geo" are lower case, while "Hera" and "smallLogistics" use capitals.
     */
    @Override
    public void registerModules(ModuleManager mManager) {
        mManager.registerModule("poseidon", "raltalix.poseidon.Poseidon");
        mManager.registerModule("Minos", "com.raltalix.minos.Minos");
        mManager.registerModule("Hera", "com.raltalix.hare.Hera");
        mManager.registerModule("Apollo", "com.raltalix.apollo.Apollo");
        mManager.registerModule("Hades", "com.raltalix.hades.Hades");
        mManager.registerModule("smallLogistics", "com.cyranex.cct.raltalix.com.smalllogistics.SmallLogistics");
        mManager.registerModule("geo", "raltalix.com.geo.Geo");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run in attachBaseContext after super, so the secondary dex files
        // are available before onCreate or any class inside them is used.
        super.attachBaseContext(base);
        MultiDex.install(this);
        // This call also runs before onCreate, once MultiDex is in place.
        Helper.install(App.this);
    }

    private void install() {
        // The four callbacks below decide what happens once Cockroach catches an exception.
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                // The AndroidRuntime tag and the crashing thread place this entry among the
                // system's normal crash logs.
                Log.e("AndroidRuntime","--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();//打印警告级别log，该throwable可能是最开始的bug导致的，无需关心
            }

            @Override
            protected void onEnterSafeMode() {

            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Reports the main thread as the thread that failed, then System.exit(0) ends the
                // whole process instead of leaving a possibly blank screen.
                Log.e("AndroidRuntime","--->onUncaughtExceptionHappened:" + Looper.getMainLooper().getThread() + "<---", e);
                System.exit(0);
            }
        });
    }


    /**
     * 获取小程序webUrl
     * **/
    public void findAppWebPage(FindAppWebPageInput findAppWebPageInput){
        // The ResultBean that Scheduler returns is ignored here, as it is in every void wrapper.
        Scheduler("Hera","findAppWebPage",findAppWebPageInput);
    }

    //登录接口
    public void userLogin(UserLoginInput userLoginInput){
        Scheduler("Hera", "userLogin", userLoginInput);
    }

    //获取短信验证码
    public void getValidateCode(GetValidateCodeInput getValidateCodeInput){
        Scheduler("poseidon", "getValidateCode", getValidateCodeInput);
    }

    public void resetPwd(ResetPwdInput resetPwdInput){
        Scheduler("Hera", "resetPwd", resetPwdInput);
    }

    //登录接口
    public void loginPhonePwd(LoginPhonePwdInput loginPhonePwdInput){
        // This login goes to the "poseidon" module, while userLogin goes to "Hera"; they are two
        // separate login routes.
        Scheduler("poseidon", "loginPhonePwd", loginPhonePwdInput);
    }

    //退出接口
    public void logout(LogoutInput loginInput){
        Scheduler("poseidon", "logout", loginInput);
    }

    public void validateUser(ValidateUserInput input) {
        Scheduler("Hera", "validateUser", input);
    }

    public void getSchoolAppUserType(GetSchoolAppUserTypeInput input) {
        Scheduler("Hera", "getSchoolAppUserType", input);
    }

    public void reportedUserSysType(ReportedUserSysTypeInput input) {
        Scheduler("poseidon", "reportedUserSysType", input);
    }

    public void reportedAppUserUse(ReportedAppUserUseInput input) {
        Scheduler("poseidon", "reportedAppUserUse", input);
    }

    public void getOrderCarJobCount(GetOrderCarJobCountInput input) {
        Scheduler("smallLogistics", "getOrderCarJobCount", input);
    }
    /**
     * These H5 getters return Scheduler's ResultBean to the caller, unlike the void wrappers
     * around them.
     */
    public ResultBean getMyH5(GetMyH5Input input) {
        return Scheduler("smallLogistics", "getMyH5", input);
    }
    public ResultBean getCharteredLogisticsH5(GetCharteredLogisticsH5Input inout) {
        return Scheduler("smallLogistics", "getCharteredLogisticsH5", inout);
    }
    public ResultBean getLogisticsOrdersH5(GetLogisticsOrdersH5Input getLogisticsOrdersH5Input) {
        return Scheduler("smallLogistics", "getLogisticsOrdersH5", getLogisticsOrdersH5Input);
    }
    public ResultBean getSmallLogisticsH5(GetSmallLogisticsH5Input getSmallLogisticsH5Input) {
        return Scheduler("smallLogistics", "getSmallLogisticsH5", getSmallLogisticsH5Input);
    }

    //扫入运单号接单接口
    public void acceptOrderScan(AcceptOrderScanInput acceptOrderScanInput){
        Scheduler("smallLogistics", "acceptOrderScan", acceptOrderScanInput);
    }
    //校验票号是否重复
    public void checkItemNoRepeat(CheckItemNoRepeatInput checkItemNoRepeatInput){
        Scheduler("smallLogistics", "checkItemNoRepeat", checkItemNoRepeatInput);
    }

    public void sendingManagementNum(SendingManagementNumInput sendingManagementNumInput){
        Scheduler("smallLogistics", "sendingManagementNum", sendingManagementNumInput);
    }

    public void acceptOrderTransferCount(AcceptOrderTransferCountInput acceptOrderTransferCountInput){
        Scheduler("smallLogistics", "acceptOrderTransferCount", acceptOrderTransferCountInput);
    }

    public void queryHasPrinterAndKdjc(QueryHasPrinterAndKdjcInput input) {
        Scheduler("smallLogistics", "queryHasPrinterAndKdjc", input);
    }

    /**
     * All of the income, user-info and bank-card calls from here down go to the "Hera" module.
     */
    public void checkIncomeInfo(CheckIncomeInfoInput input) {
        Scheduler("Hera", "checkIncomeInfo", input);
    }

    public void queryUserInfo(QueryUserInfoInput input) {
        Scheduler("Hera", "queryUserInfo", input);
    }

    public void pageIncomeDetail(PageIncomeDetailInput input) {
        Scheduler("Hera", "pageIncomeDetail", input);
    }

    public void queryIncomeInfo(QueryIncomeInfoInput input) {
        Scheduler("Hera", "queryIncomeInfo", input);
    }

    public void addBindBankCard(AddBindBankCardInput input) {
        Scheduler("Hera", "addBindBankCard", input);
    }

    public void queryBankCard(QueryBankCardInput input) {
        Scheduler("Hera", "queryBankCard", input);
    }

    public void updateBindBankCard(UpdateBindBankCardInput input) {
        Scheduler("Hera", "updateBindBankCard", input);
    }

    public void querySetElementInfo(QuerySetElementInfoInput input) {
        Scheduler("Hera", "querySetElementInfo", input);
    }

    public void queryDriverPhoneRegion(QueryDriverPhoneRegionInput inout) {
        Scheduler("Hera", "queryDriverPhoneRegion", inout);
    }

    /***
     * 查询附近车辆
     * **/
    public void queryNearbyCar(QueryNearbyCarInput inout) {
        // This is the only wrapper routed to the "geo" module.
        Scheduler("geo", "queryNearbyCar", inout);
    }
}
