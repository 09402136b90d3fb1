/*
 * Hosts the app's four main tabs and connects Weex JS pages to native features. Startup is
 * deferred: JS bundles are prepared on a background thread, then initData builds the tab pager,
 * registers the JS modules and subscribes this activity to EventBus. JS modules post events; this
 * activity's subscribers open screens, check payment risk, start locating, scan or print, and
 * results return as events. The module instances subscribe to those result events and pass them to
 * a stored JSCallback. Printing keeps its order, printer model and waiting flag in fields so that
 * a Bluetooth connection or a printer-error retry can resume the same job.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.cgnb.tfpay.api.contract.TFPayCallback;
import com.cgnb.tfpay.api.imp.TFPayFactory;
import com.dranonex.framework.BMWXEnvironment;
import com.dranonex.framework.adapter.router.RouterTracker;
import com.dranonex.framework.manager.ManagerFactory;
import com.dranonex.framework.manager.StorageManager;
import com.dranonex.framework.manager.impl.ParseManager;
import com.dranonex.framework.manager.impl.VersionManager;
import com.dranonex.framework.model.PlatformConfigBean;
import com.dranonex.framework.model.PrintLogisticsTypeModel;
import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.printer.PrintAgainModel;
import com.raltalix.printer.PrinterActivity;
import com.raltalix.printer.PrinterEnum;
import com.raltalix.printer.PrinterErrorModel;
import com.raltalix.printer.PrinterInfoModel;
import com.raltalix.printer.PrinterManger;
import com.raltalix.printer.PrinterOrderInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.DebugHelper;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonIconAndTextToast;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.IPUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.NotificationUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PermissionUtils;
import com.cyranex.cct.raltalix.com.cctsld.bean.VechilePositonBean;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.customview.ScheduleProgressbarDialog;
import com.cyranex.cct.raltalix.com.cctsld.event.ChangedToOrderTabEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.CommonPushNotificationEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GetCurrentLocationEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToAdminCustomBusEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToCarLocationMapEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToCharteredBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToCustomBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToMapLookPageEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToRegularBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToSelectTravelPointEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GotoOrderListFragmentEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.HiddenOrShowTabBarEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.LocateFailureEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.OnSelectedTravelPointEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.OpenTFWeChatPayEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.TFPayResultEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.ToVehiclePositionEvent;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownActivity;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownSubmitCallbackModel;
import com.cyranex.cct.raltalix.com.cctsld.main.common.EnumBaseThings;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.IMain;
import com.cyranex.cct.raltalix.com.cctsld.main.models.GetLogisticsShipNoByScanModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.OpenLogisticsShipNoByScan;
import com.cyranex.cct.raltalix.com.cctsld.main.models.PaymentVerifyModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.PaymentVerifyResultModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.PrintLogisticsModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.ToExpressDownUpdataModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.queryWaitConfirmedNumModel;
import com.cyranex.cct.raltalix.com.cctsld.main.presenter.MainPresenter;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.AndroidSysUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.InputTipsForH5Activity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegionBusPositionActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusRoadListMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DalogCurrentVersion;
import com.cyranex.cct.raltalix.com.cctsld.scanner.activity.CaptureActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusCarLocationActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.PaymentSecurityVerificationActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.VersionPresenter;
import com.cyranex.cct.raltalix.com.cctsld.wxapi.WXPayEntryActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;
import raltalix.beans.callbackbeans.poseidon.payUserRiskMange.RiskManageCheckEquipmentCBBean;
import raltalix.beans.callbackbeans.smalllogistics.GetOrderCarJobCountCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryOrderDetailByIdCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryOrderUserDetailByIdCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryOrderVillageDetailByIdCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SendingManagementNumCBBean;
import raltalix.beans.inputbeans.poseidon.riskManageCheckCode.RiskManageCheckEquipmentInput;
import raltalix.beans.inputbeans.smalllogistics.GetOrderCarJobCountInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderUserDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderVillageDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends TccBaseActivity implements IMain, IVersion_V {
    /**
     * Selected page index, set in onPageSelected. The delayed check in
     * handleChangedToOrderTabEvent reads it, and only index 2 (logistics) triggers a refresh.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Pager holding the four fragments; page positions 0 to 3 match the tab TextViews and the
     * order used in initFragment.
     */
    private ScrollViewPager vp_content;
    private TextView tv_home_page;
    private TextView tv_order;
    private TextView tv_my_information;
    private TextView tv_logistics_order;
    private MainPresenter mainPresenter;
    private ArrayList<Fragment> fragmentArrayList;

    /**
     * Intent extra keys read by onNewIntent: a notification intent carries type "notification",
     * the target user id, an int push type and a string payload.
     */
    public static final String NEW_INTENT_TYPE = "type";
    public static final String NOTIFICATION_KEY_TYPE_VALUE = "notification";
    public static final String NOTIFICATION_KEY_EXTRA_DATA = "extra_data";
    public static final String NOTIFICATION_KEY_PUSH_TYPE = "push_type";
    public static final String NOTIFICATION_KEY_USER_ID = "user_id";
    private NotificationUtil mNotificationUtil;

    /**
     * Last print request, kept so that printAgainWaybill can rerun the same order after a printer
     * error.
     */
    private PrintLogisticsModel printLogisticsModel;
    /**
     * Village-order print data, built in toPrintLogisticsListView. It is held while
     * PrinterActivity connects a printer, then printed and cleared by printLogisticsStatus.
     */
    private PrinterOrderInfoModel printerOrderInfoModel;
    /**
     * User-order print data, rebuilt on each successful type "1" query and printed either at once
     * or after a printer connects.
     */
    private QueryOrderDetailByIdCBBean queryOrderDetailByIdCBBean;
    private ScheduleProgressbarDialog scheduleProgressbarDialog;

    //版本更新
    private IVersion_P iVersion_p;
    /**
     * True while a print job waits for PrinterActivity to connect a Bluetooth printer;
     * printLogisticsStatus ignores connection events when it is false.
     */
    private boolean printLogisticeStatus;

    private LinearLayout tab;
    private DalogCurrentVersion dalogCurrentVersion;


    /**
     * Counts filled by the polled network callbacks in initView; they are only stored here.
     */
    private int getOrderCarJobCount;
    private ModulesCallback<GetOrderCarJobCountCBBean> callback;
    private GetOrderCarJobCountInput getOrderCarJobCountInput;
    private QBadgeView qBadgeView;
    private ModulesCallback<SendingManagementNumCBBean> sendingManagementCallback;
    private SendingManagementNumInput sendingManagementInput;
    private int sendingManagementNum;
    /**
     * Runs on the Timer's own thread, so it only hands a message to the main-thread handler.
     */
    private TimerTask task;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set at once, but views are bound only later in initData, after the delayed
        // bundle preparation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);
        initErosAndWeex();
    }

    private void initErosAndWeex() {
        // The loading indicator stays up until initData or onError dismisses it.
        this.showCommmonLoading(this);
        // Stored on the app object so that onDestroy can dispose it. Disposal stops initData from
        // running if the activity is destroyed before the delay ends.
        app.disposableObserver = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                //准备数据，初始化相关服务和功能。
                initData();
            }

            @Override
            public void onError(Throwable e) {
                // An exception from bundle preparation ends up here, so initData never runs and
                // the tabs are not built.
                ToastUtil.showToast("Error：解析资源失败!");
                dismissCommmonLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        // The source emits one value and never calls onComplete, so only onNext or onError reaches
        // the observer.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                long allCost = System.currentTimeMillis();
                //预加载Bundle等资源文件。
                ManagerFactory.getManagerService(VersionManager.class).prepareJsBundle(MainActivity.this);
                long elapsed = System.currentTimeMillis() - allCost;
                // The emitted number is 1500 minus the preparation time. onNext ignores it, and
                // the delay below always adds a flat 1500 ms. If preparation takes 400 ms, 1100 is
                // emitted and initData runs about 1900 ms after subscription.
                e.onNext(1500 - elapsed);
            }
        }).delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(app.disposableObserver);
    }

    private void initTabbar(Activity activity) {
        // Restores a tab-bar config saved earlier as JSON; a null or empty value leaves the
        // platform config as it is.
        String tabbarJson = ManagerFactory.getManagerService(StorageManager.class).getData(activity, "SP_TABBAR_JSON");
        if (!TextUtils.isEmpty(tabbarJson)) {
            PlatformConfigBean.TabBar tabBar = ManagerFactory.getManagerService(ParseManager.class).parseObject(tabbarJson, PlatformConfigBean.TabBar.class);
            BMWXEnvironment.mPlatformConfig.setTabBar(tabBar);
        }
    }

    private void initData() {
        // The tab-bar config is applied before the JS modules and fragments are created, so the JS
        // pages that load next can read it.
        initTabbar(this);
        qBadgeView = new QBadgeView(this);
        initEros();
        initView();
        // The presenter is created after the views exist because its callbacks, such as
        // showVersionDialog and showKickOutDialog, use this activity's UI.
        mainPresenter = new MainPresenter(this);
        CommonUtils.getdm(MainActivity.this);
        //查询用户是否登录
        mainPresenter.queryUserIsLogin();
        // Registration happens only here, so events posted before the delayed init finishes are
        // not delivered to this activity. onDestroy undoes it.
        EventBus.getDefault().register(this);
        //实例化打印类
        PrinterManger.getInstance().initPrinter(this);

        dismissCommmonLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Modules are registered again on every new intent, before the push payload is forwarded
        // to JS pages.
        initEros();
        super.onNewIntent(intent);
        if (intent != null) {
            String type = intent.getStringExtra(NEW_INTENT_TYPE);
            String userId = intent.getStringExtra(NOTIFICATION_KEY_USER_ID);
            // Push data is handled only when the intent's user id equals the logged-in user and
            // the type is "notification"; other intents are ignored.
            if (userId != null && userId.equals(App.getInstance().getUserId_2())) {
                if (type != null && type.equals(NOTIFICATION_KEY_TYPE_VALUE)) {
                    // A missing push type becomes 0, which handlePushMessageData maps to no event,
                    // so nothing is forwarded.
                    int pushType = intent.getIntExtra(NOTIFICATION_KEY_PUSH_TYPE, 0);
                    String data = intent.getStringExtra(NOTIFICATION_KEY_EXTRA_DATA);
                    handlePushMessageData(pushType, data);
                }

            }
        }
    }

    private void initView() {
        // The tab bar container, shown or hidden by hiddenOrShowTabBar.
        tab = (LinearLayout) findViewById(R.id.tab);
        vp_content = (ScrollViewPager) getView(R.id.home_main_vp_content);
        tv_home_page = (TextView) getView(R.id.home_main_tv_home_page);
        // Each click listener carries its page index: 0 home, 1 orders, 2 logistics, 3 my
        // information. These must stay in step with the fragment order in initFragment.
        tv_home_page.setOnClickListener(new UTabBarClickListener(0));
        tv_order = (TextView) getView(R.id.home_main_tv_order);
        tv_order.setOnClickListener(new UTabBarClickListener(1));
        tv_logistics_order = (TextView) getView(R.id.home_main_logistics_order);
        tv_logistics_order.setOnClickListener(new UTabBarClickListener(2));
        tv_my_information = (TextView) getView(R.id.home_main_tv_my_information);
        tv_my_information.setOnClickListener(new UTabBarClickListener(3));
        initFragment();
        initViewPager();
        mNotificationUtil = new NotificationUtil(MainActivity.this);
        // Result handlers for the two counts polled by the handler below; errors are ignored and
        // keep the previous value.
        callback = new ModulesCallback<GetOrderCarJobCountCBBean>(GetOrderCarJobCountCBBean.class) {
            @Override
            public void onSuccess(GetOrderCarJobCountCBBean cbBean) {
                getOrderCarJobCount = cbBean.getData().getOrderCount();
                tab.getVisibility();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        };
        getOrderCarJobCountInput = new GetOrderCarJobCountInput(callback);

        sendingManagementCallback = new ModulesCallback<SendingManagementNumCBBean>(SendingManagementNumCBBean.class) {
            @Override
            public void onSuccess(SendingManagementNumCBBean cbBean) {
                sendingManagementNum = cbBean.getData().getNumber();

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        };
        sendingManagementInput = new SendingManagementNumInput(sendingManagementCallback);

        // Built on the main thread, since initView runs from the observer's main-thread onNext, so
        // handleMessage can update the badge view. Only message code 1 is acted on.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==1){
                    // The lock is the Handler itself, because this code is inside the anonymous
                    // Handler class.
                    synchronized (this){
                        // Both requests are sent again on every tick. Their callbacks update
                        // getOrderCarJobCount and sendingManagementNum when responses arrive.
                        app.getOrderCarJobCount(getOrderCarJobCountInput);

                        app.sendingManagementNum(sendingManagementInput);
                        Log.e("setBadgerView=","true");
                        qBadgeView.bindTarget(tv_logistics_order).setBadgeNumber(5).setBadgePadding(4,true);
                    }
                }
            }
        };
        task= new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);

            }
        };
    }


    /**
     * One Timer for the activity's lifetime. onDestroy cancels it, and a cancelled Timer cannot
     * schedule again.
     */
    private final Timer timer = new Timer();

    private void startTimerSchedule() {
        // Runs the task at once and then every 15 seconds. Timer rejects a TimerTask that is
        // already scheduled, so this can succeed only once per task instance.
        timer.schedule(task, 0, 15 * 1000);//Timer定时器
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares it with a 2000 ms
     * window.
     */
    private long exitTime;
    /**
     * Request code shared by checkPermissionCamera and onRequestPermissionsResult for the
     * scanner's camera permission.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA_MAIN = 20011;

    @Override
    public void logoutSucceed() {
        // The login screen is opened before all tracked activities are finished, so the task keeps
        // a visible screen.
        this.openActivity(LoginActivity.class);
        TccActivityManager.getInstance().finishAllActivity();
    }


    //显示提示
    @Override
    public void showHomeToast(String message) {
        CustonBaseToast.CustonBaseToast(this, message, Toast.LENGTH_SHORT);
    }


    //版本更新最外层接口
    @Override
    public void queryVersion() {
        Log.i("usersystimer", "查询版本更新==");
        // A new presenter is created on each query. The update dialog's positive button later uses
        // this same reference to start the download.
        iVersion_p = new VersionPresenter(this);
        iVersion_p.initData();
    }

    /**
     * 显示版本更新提示
     *
     * @param message
     * @param currentVersion
     * @param newVersion
     */
    @Override
    public void showVersionDialog(String message, final String currentVersion, String newVersion, final String url) {

        // A dialog that is already showing is kept as is, so repeated update checks do not stack
        // dialogs or replace its text.
        if (dalogCurrentVersion != null && dalogCurrentVersion.isShowing()) {
            return;
        }
        if (dalogCurrentVersion == null) {
            dalogCurrentVersion = new DalogCurrentVersion(MainActivity.this);
        }
        // Not cancelable, so the user must press one of the two buttons to close it.
        dalogCurrentVersion.setCancelable(false);
        dalogCurrentVersion.show();
        dalogCurrentVersion.setMessage(message);
        dalogCurrentVersion.setVersionName(currentVersion);
        dalogCurrentVersion.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dalogCurrentVersion.dismissss();
            }
        });
        dalogCurrentVersion.setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download goes through the presenter that produced this dialog; it reports
                // progress through showNotification.
                iVersion_p.openDowload(url, currentVersion, MainActivity.this);

                dalogCurrentVersion.dismissss();

            }
        });

    }

    @Override
    public void notNewViersion() {

    }

    @Override
    public void showUpgradeVersion(String data) {

    }

    @Override
    public void showVersionToast(String message) {
        CustonBaseToast.CustonBaseToast(this, message, Toast.LENGTH_SHORT);
    }

    /**
     * 状态栏通知
     *
     * @param status
     * @param percentComplete
     * @param totalSize
     */
    @Override
    public void showNotification(EnumBaseThings.downloadNotifiStatus status, long percentComplete, long totalSize) {
        // The util may be missing if the presenter calls in before initView has run, so it is
        // created on demand.
        if (mNotificationUtil == null) {
            mNotificationUtil = new NotificationUtil(MainActivity.this);
        }
        switch (status) {
            case START_DOWNLOAD:
                // All three states use notification id 200, so progress updates and the final
                // cancel act on the same notification.
                mNotificationUtil.showNotification(200);
                break;
            case DOWNLOAD_COMPLETE:
                mNotificationUtil.cancel(200);
                break;
            case DOWNLOADING:
                mNotificationUtil.updateProgress(200, percentComplete, totalSize);
                break;
        }
    }


    @Override
    public void intentExplorerDownload(String url) {
        // From API 26 on, installing a downloaded package requires per-app permission. If it is
        // missing, the user is sent to the unknown-sources settings for this package with request
        // code 1000. If it is present, or on older versions, this method does nothing.
        if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 1000);
            }

        }
    }

    private FragmentManager fragmentManager;
    private MainPageFragment mainFragmentAdapter;

    private void initFragment() {
        // List order sets the page index: home, order main, the logistics order list built by
        // ErosUtils from the current login data, then my information.
        fragmentArrayList = new ArrayList<Fragment>();
        fragmentArrayList.add(new HomePageFragments());
        fragmentArrayList.add(new OrderMainFragment());
        // The login values are read once here, so the logistics list fragment is created with
        // whatever appId, token, user id and user types AppBase holds at that moment.
        fragmentArrayList.add(ErosUtils.newCharteredLogisticsOrderListInstance(this, AppBase.mInstance.getAppId(), AppBase.mInstance.getToken(), AppBase.mInstance.getUserId_2(), AppBase.mInstance.getUserTypes(), null));
        fragmentArrayList.add(new MyFragment());
        fragmentManager = this.getSupportFragmentManager();
    }

    private void initViewPager() {
        // The adapter is created only once and reused if initViewPager runs again.
        if (mainFragmentAdapter == null) {
            mainFragmentAdapter = new MainPageFragment(fragmentManager, fragmentArrayList);
        }
        vp_content.setAdapter(mainFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching among the four
        // tabs rarely recreates fragments.
        vp_content.setOffscreenPageLimit(2);
        vp_content.setCurrentItem(0);
        // The listener is attached only after the first page is selected, so the home tab's
        // highlighted look is set here directly instead of through onPageSelected.
        resetTextViewTextColor();
        tv_home_page.setTextColor(getResources().getColor(R.color.home_tab_selected_text_color));
        Drawable drawable = getResources().getDrawable(R.mipmap.home_true);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_home_page.setCompoundDrawables(null, drawable, null, null);

        // 设置ViewPager切换监听
        uTabBarPageChangeListener = new UTabBarPageChangeListener();
        vp_content.addOnPageChangeListener(uTabBarPageChangeListener);
        vp_content.setNoScroll(true);
    }

    /**
     * ViewPager的切换监听
     */
    private UTabBarPageChangeListener uTabBarPageChangeListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are first passed to every attached fragment, because their requests
        // are routed back through this activity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA_MAIN:
                // On grant, the scanner opens with the same extras and request code as
                // openLogisticsShipNoByScan.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //授权申请成功，用户点击了确认授权按钮
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("express_name", "扫一扫");
                    intent.putExtra("captureType", "2");
                    startActivityForResult(intent, 0);
                } else {
                    // On denial, the toast appears only if the camera still cannot be opened,
                    // which cameraIsCanUse checks by trying to open it.
                    if (!cameraIsCanUse()) {
                        Toast.makeText(this, "您已拒绝了相机权限，请至手机“设置”中打开！", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Switches the pager to a fixed page index. The resulting onPageSelected call restyles the
     * tabs.
     */
    public class UTabBarClickListener implements View.OnClickListener {
        private int index = 0;

        public UTabBarClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            vp_content.setCurrentItem(index);
        }
    }

    /**
     * UTabBar改变监听
     */
    class UTabBarPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Scrolling and scroll-state changes are not used; only page selection matters here.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each case first resets all four tabs to the unselected look and then highlights the
            // chosen one.
            switch (position) {
                case 0:
                    resetTextViewTextColor();
                    tv_home_page.setTextColor(getResources().getColor(R.color.home_tab_selected_text_color));
                    Drawable drawable = getResources().getDrawable(R.mipmap.home_true);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_home_page.setCompoundDrawables(null, drawable, null, null);
                    //请求待确认订单数量
                    EventBus.getDefault().post(new queryWaitConfirmedNumModel());
                    break;
                case 1:
                    resetTextViewTextColor();
                    tv_order.setTextColor(getResources().getColor(R.color.home_tab_selected_text_color));
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.travel_true);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tv_order.setCompoundDrawables(null, drawable1, null, null);
                    // This activity also subscribes to this event, so for tab 1 the delayed
                    // refresh check below is scheduled twice. It still refreshes only when the
                    // logistics tab is current.
                    EventBus.getDefault().post(new ChangedToOrderTabEvent());
                    break;
                case 2:
                    resetTextViewTextColor();
                    tv_logistics_order.setTextColor(getResources().getColor(R.color.home_tab_selected_text_color));
                    Drawable drawable5 = getResources().getDrawable(R.mipmap.logistics_true);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    tv_logistics_order.setCompoundDrawables(null, drawable5, null, null);
                    break;
                case 3:
                    resetTextViewTextColor();
                    tv_my_information.setTextColor(getResources().getColor(R.color.home_tab_selected_text_color));
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.my_true);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tv_my_information.setCompoundDrawables(null, drawable2, null, null);
                    break;
            }
            currIndex = position;
            // Called directly on every page change, so leaving or entering the logistics tab
            // always schedules the delayed check against currIndex.
            handleChangedToOrderTabEvent(null);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 重置Tv颜色
     */
    private void resetTextViewTextColor() {
        // Puts all four tabs in the unselected colour and icon, so onPageSelected only has to
        // highlight one.
        tv_home_page.setTextColor(getResources().getColor(R.color.home_tab_no_selected_text_color));
        tv_order.setTextColor(getResources().getColor(R.color.home_tab_no_selected_text_color));
        tv_my_information.setTextColor(getResources().getColor(R.color.home_tab_no_selected_text_color));
        tv_logistics_order.setTextColor(getResources().getColor(R.color.home_tab_no_selected_text_color));
        Drawable drawable = getResources().getDrawable(R.mipmap.home_false);
        // setCompoundDrawables draws using the drawable's own bounds, so each drawable is sized to
        // its intrinsic size first or it would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_home_page.setCompoundDrawables(null, drawable, null, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.travel_false);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_order.setCompoundDrawables(null, drawable1, null, null);
        Drawable drawable5 = getResources().getDrawable(R.mipmap.logistics_false);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        tv_logistics_order.setCompoundDrawables(null, drawable5, null, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.my_false);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_my_information.setCompoundDrawables(null, drawable2, null, null);
    }

    /**
     * 状态栏颜色 需要主题修改
     *
     * @param activity the activity to change
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void fullScreen(Activity activity) {
        // From API 21 on, the content is laid out behind a transparent status bar. On API 19 and
        // 20 a translucent-status flag is used instead, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }


    /**
     * No thread mode is given, so this runs on the thread that posted the event; visibility
     * changes need that to be the main thread.
     */
    @Subscribe
    public void hiddenOrShowTabBar(HiddenOrShowTabBarEvent event) {
        if (event.isShowTabBar()) {
            tab.setVisibility(View.VISIBLE);
        } else {
            tab.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus registration is removed first, so no handler runs on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The presenter exists only if initData ran, so the presenter timer and the printer device
        // are released only in that case.
        if (mainPresenter != null) {
            mainPresenter.stopreportedUserSysTimer();
            //释放打印设备
            PrinterManger.getInstance().onDestroyDevice();
        }
        timer.cancel();
        // Disposing a pending init observer stops initData from running after the activity is
        // gone.
        if (app.disposableObserver != null) {
            if (!app.disposableObserver.isDisposed()) {
                app.disposableObserver.dispose();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back exits only when pressed twice within 2000 ms. The first press shows a hint and records
     * the time; a later press inside the window finishes every tracked activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {// 拦截事件
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                CustonBaseToast.CustonBaseToast(this, getResources().getString(R.string.backcancel), Toast.LENGTH_SHORT);
                exitTime = System.currentTimeMillis();
            } else {
                TccActivityManager.getInstance().finishAllActivity();
                finish();
            }
        }
        return false;
    }

    /**
     * May be called from a non-UI thread, so the dialog is built inside runOnUiThread.
     */
    @Override
    public void showKickOutDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog cannot be dismissed by touch or back; its only button opens login
                // with CLEAR_TOP and pops the non-tab and login activities from the manager.
                CustomDialog builder = new CustomDialog.Builder(MainActivity.this).setTitle("提示").setMessage("您的账号已经在其他设备登录，" +
                        "如果不是您的操作，请重新登录！").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        TccActivityManager.getInstance().popNonTabLoginActivity();
                        dialog.dismiss();
                    }
                }).creates();
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.show();
            }
        });

    }

    /**
     * The regular, chartered and custom bus push events all lead to the same orders tab at index
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToBusOrderEvent(GoToRegularBusOrderEvent event) {
        vp_content.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToCharteredBusOrderEvent(GoToCharteredBusOrderEvent event) {
        vp_content.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToCustomBusOrderEvent(GoToCustomBusOrderEvent event) {
        vp_content.setCurrentItem(1);
    }

    public void handlePushMessageData(int pushType, final String data) {
        // Push types map to events: 305 chartered, 133 custom, 240 regular bus. Any other type,
        // including the default 0, leaves event null, so neither the tab switch nor the payload
        // forwarding happens.
        Object event = null;
        if (pushType == 305) {
            event = new GoToCharteredBusOrderEvent();
        } else if (pushType == 133) {
            event = new GoToCustomBusOrderEvent();
        } else if (pushType == 240) {
            event = new GoToRegularBusOrderEvent();
        }
        final Object finalEvent = event;
        if (finalEvent != null) {
            // 延迟切换到订单页卡，再转发推送数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only skips the rest of that wait; the steps after it still
                        // run.
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(finalEvent);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ErosUtils.sendMessage(data);
                }
            }).start();
        }
    }

    /**
     * Gives JS pages the current login data: appId, token, userId, the user types as a JSON
     * string, and orgId from shared preferences.
     */
    public static class LoginInfoModule extends WXModule {
        /**
         * Runs off the UI thread, and the map is built fresh on each call, so it reflects the
         * login state at that moment.
         */
        @JSMethod(uiThread = false)
        public void GetLoginInfoCallBack(JSCallback callback) {
            Map<String, String> loginInfoModel = new HashMap<>();
            loginInfoModel.put("appId", App.mInstance.getAppId());
            loginInfoModel.put("token", App.mInstance.getToken());
            loginInfoModel.put("userId", App.mInstance.getUserId_2());
            loginInfoModel.put("userType", JSON.toJSONString(App.mInstance.getUserTypes()));
            loginInfoModel.put("orgId", SharePreferencesUtils.getString("orgId"));
            callback.invoke(loginInfoModel);
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    public static class NotifyToRefreshModule extends WXModule {

        /**
         * Sends the given message to every Weex page instance; the JS callback is never invoked.
         */
        @JSMethod(uiThread = false)
        public void tipsRefresh(HashMap<String, Object> message, JSCallback callback) {
            ErosUtils.PageInstanceManager.getInstance().sendEventToAllInstance(message);
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    public static class CustomBusOrderListListenerModule extends WXModule {
        /**
         * Sends a back key from a new thread, since Instrumentation's synchronous key methods
         * cannot run on the main thread. The tab-switch event is posted at once, so it may be
         * handled before the back key arrives.
         */
        @JSMethod(uiThread = false)
        public void JumpPage() {
            DebugHelper.showToastMessage("call back page ! ");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Instrumentation inst = new Instrumentation();
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            EventBus.getDefault().post(new GotoOrderListFragmentEvent());
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * Lets JS open SchoolBusActivity through an event handled by this activity on the main thread.
     */
    public static class AdminCustomBus extends WXModule {

        @JSMethod(uiThread = true)
        public void JumpPage() {
            EventBus.getDefault().post(new GoToAdminCustomBusEvent());
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * Returns network and display values to JS; each method answers through the callback straight
     * away.
     */
    public static class PhoneInfoModule extends WXModule {

        @JSMethod(uiThread = true)
        public void GetPhoneIP(JSCallback callback) {
            callback.invoke(AndroidSysUtils.getPhoneIP(AppBase.mInstance));
        }

        @JSMethod(uiThread = true)
        public void GetPhoneIPV4(JSCallback callback) {
            callback.invoke(IPUtils.getIpAddress(AppBase.mInstance));
        }

        /**
         * Looks up the platform's status_bar_height dimension by name. If the name were not found,
         * getIdentifier returns 0 and getDimensionPixelSize throws a NotFoundException.
         */
        @JSMethod(uiThread = true)
        public void getPhoneStatusBarHeight(JSCallback callback) {
            Resources resources = App.getInstance().getResources();
            int height = resources.getDimensionPixelSize(resources.getIdentifier(
                    "status_bar_height", "dimen", "android"));
            callback.invoke(height);
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * Forwards the payload of a general push notification to the JS pages unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonPushNotificationEvent event) {
        ErosUtils.sendMessage(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToOrderListFragment(GotoOrderListFragmentEvent event) {
        vp_content.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToAdminCustomBus(GoToAdminCustomBusEvent event) {
        Intent intent = new Intent(this, SchoolBusActivity.class);
        startActivity(intent);
    }

    private void initEros() {
        // The names registered here are the ones JS pages use to find these modules. One try block
        // covers all of them, so an exception from one registration skips the ones after it.
        try {
            WXSDKEngine.registerModule("toGetLoginInfo", LoginInfoModule.class);
            WXSDKEngine.registerModule("noticeRefresh", NotifyToRefreshModule.class);
            WXSDKEngine.registerModule("toCustomBusOrderList", CustomBusOrderListListenerModule.class);
            WXSDKEngine.registerModule("toAdminCustomBus", AdminCustomBus.class);
            WXSDKEngine.registerModule("toGetPhoneIPInfo", PhoneInfoModule.class);
            WXSDKEngine.registerModule("erosCallWXPay", WXPayModule.class);
            WXSDKEngine.registerModule("toCarLocationMap", CarLocationMapModule.class);
            WXSDKEngine.registerModule("toGetCurrentLocation", CurrentLocationModule.class);
            WXSDKEngine.registerModule("toGetMapModule", GetMapModule.class);
            WXSDKEngine.registerModule("toCallTFPay", TFPayModule.class);
            WXSDKEngine.registerModule("toVehiclePosition", toVehiclePosition.class);
            WXSDKEngine.registerModule("toLogisticsRelatedControl", ToLogisticsRelatedControl.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the school, get-off station, bus number and car colour from JS to the school bus map
     * screen as intent extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToGoToCarLocationMap(GoToCarLocationMapEvent event) {
        Intent intent = new Intent(this, SchoolBusCarLocationActivity.class);
        intent.putExtra("schoolName", event.getSchoolName());
        intent.putExtra("stationName", event.getGetOffStationName());
        intent.putExtra("busNo", event.getBusNo());
        intent.putExtra("carColor", event.getCarColor());
        startActivity(intent);
    }

    /**
     * Mode 1 makes the drop-off point the one being edited; any other mode edits the boarding
     * point. Both points and the mode are always passed as well, so the search screen knows both
     * ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToSelectTravelPoint(GoToSelectTravelPointEvent event) {
        Intent intent = new Intent(this, InputTipsForH5Activity.class);
        if (event.getMode() == 1) {
            intent.putExtra("point", new LatLonPoint(event.getDownLat(), event.getDownLon()));
            intent.putExtra("value", event.getDownCity());
        } else {
            intent.putExtra("point", new LatLonPoint(event.getUpLat(), event.getUpLon()));
            intent.putExtra("value", event.getUpCity());
        }
        intent.putExtra("point1", new LatLonPoint(event.getUpLat(), event.getUpLon()));
        intent.putExtra("value1", event.getUpCity());
        intent.putExtra("point2", new LatLonPoint(event.getDownLat(), event.getDownLon()));
        intent.putExtra("value2", event.getDownCity());
        intent.putExtra("sign_boarding_breakout_point", event.getMode());
        startActivity(intent);
    }

    /**
     * The road model must be non-null, since its map-line flag is read for the extras. The
     * "myPoint" location may be null when the event comes from GetMapModule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToMapLookPage(GoToMapLookPageEvent event) {
        Intent intent = new Intent(this, RegularBusRoadListMapActivity.class);
        intent.putExtra("myPoint", event.getMyLocation());
        intent.putExtra("roadModel", event.getRoadModel());
        intent.putExtra("isNeed", event.getRoadModel().getIsCheckMapLine());
        startActivity(intent);
    }

    /**
     * Location runs only when the location permission is granted and GPS is on; otherwise a
     * settings dialog is shown. In that case no location event follows, so a JS callback waiting
     * in CurrentLocationModule is not answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCurrentLocationEvent(GetCurrentLocationEvent event) {
        PermissionUtils.getInstance().isLocationPermission(TccActivityManager.getInstance()
                .getLastActivity(), new PermissionUtils.OnBooleanListener() {
            @Override
            public void onClick(boolean isPermissions) {
                if (isPermissions) {// 开始定位
                    boolean isOpenGPS = PermissionUtils.getInstance().isGPSOpen(TccActivityManager
                            .getInstance().getLastActivity());// 判断定位开关是否打开
                    if (isOpenGPS) {
                        // Starts locating with a shared interval constant; results are picked up
                        // by CurrentLocationModule's AMapLocation and LocateFailureEvent handlers.
                        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
                    } else {// 提示用户打开定位开关
                        showPermissionsTips(getString(R.string.notifyMsg));
                    }
                } else {// 提示用户打开定位权限
                    showPermissionsTips(getString(R.string.notifyMsg));// 提示用户
                }
            }
        });
    }

    private void showPermissionsTips(String message) {
        // Built on the most recent tracked activity rather than this one, so the dialog shows over
        // whatever screen is on top.
        AlertDialog.Builder builder = new AlertDialog.Builder(TccActivityManager.getInstance()
                .getLastActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        // The dialog cannot be cancelled; its only button opens the app's system settings page.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens the system details page for this package, where the user can grant permissions or
        // turn on location.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openTFWecherPay(final OpenTFWeChatPayEvent event) {
        // The pay SDK's result intent carries retCode and retMsg extras, which are passed on as a
        // TFPayResultEvent to TFPayModule and from there to the waiting JS callback.
        TFPayFactory.getInstance().pay(this, event.getContent(), new TFPayCallback() {
            @Override
            public void onPayResult(Intent data) {
                TFPayResultEvent tfPayResultEvent = new TFPayResultEvent();
                tfPayResultEvent.setRetCode(data.getExtras().getString("retCode"));
                tfPayResultEvent.setRetMsg(data.getExtras().getString("retMsg"));
                EventBus.getDefault().post(tfPayResultEvent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentVerify(final PaymentVerifyModel paymentVerifyModel) {
        // The loading indicator is dismissed in every success and error branch below.
        showCommmonLoading(this);
        RiskManageCheckEquipmentInput input = new RiskManageCheckEquipmentInput();
        input.setCallback(new ModulesCallback<RiskManageCheckEquipmentCBBean>(RiskManageCheckEquipmentCBBean.class) {
            @Override
            public void onSuccess(RiskManageCheckEquipmentCBBean cbBean) {
                // rc 0 reports success (0). rc 2001101 opens the security verification setup and
                // posts no result, so the JS callback keeps waiting. Any other rc reports -1 with
                // the server message.
                switch (cbBean.getRc()) {
                    case 0:
                        EventBus.getDefault().post(new PaymentVerifyResultModel(0, cbBean.getRmsg()));
                        break;
                    case 2001101:// 跳转设置安全验证
                        Intent intent = new Intent(MainActivity.this, PaymentSecurityVerificationActivity.class);
                        intent.putExtra("payType", Enumeration.paymentType.H5_PAYMENT);
                        startActivity(intent);
                        break;
                    default:
                        EventBus.getDefault().post(new PaymentVerifyResultModel(-1, cbBean.getRmsg()));
                        break;
                }
                dismissCommmonLoading();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Error -10004 is reported as -1 with a retry hint; -10003 and every other code
                // are reported as -2 with a no-network hint.
                switch (errorCode) {
                    case -10003:
                        EventBus.getDefault().post(new PaymentVerifyResultModel(-2, "无网络，请检查网络设置"));
                        break;
                    case -10004:
                        EventBus.getDefault().post(new PaymentVerifyResultModel(-1, "网络不稳定，请重试"));
                        break;
                    default:
                        EventBus.getDefault().post(new PaymentVerifyResultModel(-2, "无网络，请检查网络设置"));
                        break;
                }
                dismissCommmonLoading();
            }
        });
        // The request goes through the app's module scheduler under service "poseidon" and method
        // "riskManageCheckEquipment"; the callback above receives the reply.
        App.getInstance().Scheduler(
                "poseidon",
                "riskManageCheckEquipment",
                input
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVechileActivity(ToVehiclePositionEvent event) {
        // Hands the vehicle list from JS to RegionBusPositionActivity as a parcelable ArrayList
        // extra.
        Intent intent = new Intent(this, RegionBusPositionActivity.class);
        intent.putParcelableArrayListExtra("carItemList", event.getList());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openExpressDownActivity(ToExpressDownUpdataModel toExpressDownUpdataModel) {
        // Module type 2 plus the order id and ship number open the express delivery screen for an
        // existing order.
        Intent intent = new Intent(this, ExpressDownActivity.class);
        intent.putExtra("moduleType", 2);
        intent.putExtra("orderId", toExpressDownUpdataModel.getOrderId());
        intent.putExtra("shipNo", toExpressDownUpdataModel.getShipNo());
        startActivity(intent);
    }

    /**
     * One callback field serves both the pay and the payment-check flows. A new call replaces any
     * pending callback, and each result handler clears it after one invoke, so a result is
     * delivered at most once.
     */
    public static class TFPayModule extends WXModule implements Destroyable {
        //获取JS的回调
        JSCallback callback = null;

        /**
         * The instance subscribes to EventBus for its whole life; destroy removes the
         * subscription.
         */
        public TFPayModule() {
            EventBus.getDefault().register(this);
        }

        @Override
        public void destroy() {
            EventBus.getDefault().unregister(this);
        }


        @JSMethod(uiThread = true)
        public void TFPaySign(String sign, JSCallback callback) {
            // The callback is stored even when sign is null, but then nothing is posted, so no
            // result arrives for it.
            this.callback = callback;
            if (sign != null) {
                EventBus.getDefault().post(new OpenTFWeChatPayEvent(sign));
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void TFPayResult(TFPayResultEvent event) {
            // A pay result with no pending callback, for example one already delivered, is
            // dropped.
            if (callback == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("retCode", event.getRetCode());
            map.put("retMsg", event.getRetMsg());
            callback.invoke(map);
            callback = null;
        }

        //支付检验回调
        @JSMethod(uiThread = true)
        public void paymentVerifyCallBack(JSCallback callBack) {
            // This activity's paymentVerify runs the risk check, and paymentVerifyResult answers
            // with rc and rmsg.
            this.callback = callBack;
            EventBus.getDefault().post(new PaymentVerifyModel());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public synchronized void paymentVerifyResult(PaymentVerifyResultModel resultModel) {
            if (callback == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("rc", resultModel.getRc() + "");
            map.put("rmsg", resultModel.getRmsg());
            callback.invoke(map);
            callback = null;
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * Sets the static pay mode read by WXPayEntryActivity: "0" sets 0 and "1" sets 1, while any
     * other value, including null, leaves the current mode unchanged. The JS callback is not
     * invoked.
     */
    public static class WXPayModule extends WXModule {

        /**
         * 设置支付模式
         *
         * @param payMode "0" 或 "1"
         */
        @JSMethod(uiThread = true)
        public void setPaySign(String payMode, JSCallback callback) {
            DebugHelper.showToastMessage("setPaySign : " + JSON.toJSONString(payMode));
            if ("0".equals(payMode)) {
                WXPayEntryActivity.payMode = 0;
            } else if ("1".equals(payMode)) {
                WXPayEntryActivity.payMode = 1;
            }
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }


    /**
     * 获取地图页面的返回值
     */
    public static class GetMapModule extends WXModule implements Destroyable {
        /**
         * Null means no result yet; getMapSearchPageCallBack then answers with a cancel result.
         */
        private HashMap<String, Object> searchResult;

        /**
         * The instance subscribes to EventBus for its whole life; destroy removes the
         * subscription.
         */
        public GetMapModule() {
            EventBus.getDefault().register(this);
        }

        @Override
        public void destroy() {
            EventBus.getDefault().unregister(this);
        }

        /**
         * 跳转地图页面，方式1  选择上下车地点
         */
        @JSMethod(uiThread = true)
        public void JumpMapSearchPage(String upCity, double upLat,
                                      double upLon, String downCity,
                                      double downLat, double downLon,
                                      String mode, JSCallback callback) {
            // Clears any earlier result, so closing the search page without choosing reads back as
            // cancelled.
            searchResult = null;
            // A mode that is not a number, or null, falls back to 1, which edits the drop-off
            // point in handleGoToSelectTravelPoint. For example, "2" becomes 2 and "x" becomes 1.
            int selectMode = 1;
            try {
                selectMode = Integer.valueOf(mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new GoToSelectTravelPointEvent(upCity, upLon,
                    upLat, downCity, downLon, downLat, selectMode));
        }

        /**
         * The result is serialised to a JSON string. It is not cleared after reading, so a second
         * read returns the same result.
         */
        @JSMethod(uiThread = true)
        public void getMapSearchPageCallBack(JSCallback callback) {
            if (searchResult == null) {
                searchResult = new HashMap<>();
                searchResult.put("rc", "-1");
                searchResult.put("rmsg", "取消搜索");
                searchResult.put("data", null);
            }
            callback.invoke(JSON.toJSONString(searchResult));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleSelectedTravelPoint(OnSelectedTravelPointEvent event) {
            // A chosen point gives rc "0" with Lon, Lat, Name, AddDtl and adcode. A null location
            // gives rc "-2" with null data.
            if (event.getLocation() != null) {
                searchResult = new HashMap<>();
                searchResult.put("rc", "0");
                searchResult.put("rmsg", "回调成功");
                Map<String, Object> data = new HashMap<>();
                data.put("Lon", event.getLocation().getLongitude());
                data.put("Lat", event.getLocation().getLatitude());
                data.put("Name", event.getName());
                data.put("AddDtl", event.getAddressDetail());
                data.put("adcode", event.getAdCode());
                searchResult.put("data", data);
                DebugHelper.showToastMessage("handleSelectedTravelPoint : " + JSON.toJSONString(data));
            } else {
                searchResult = new HashMap<>();
                searchResult.put("rc", "-2");
                searchResult.put("rmsg", "定位失败");
                searchResult.put("data", null);
            }
        }

        /**
         * 前往查看地图
         *
         * @param roadModel
         */
        @JSMethod(uiThread = true)
        public void JumpMapLookPage(String roadModel) {
            DebugHelper.showToastMessage("handleSelectedTravelPoint : " + JSON.toJSONString(roadModel));
            // Malformed JSON throws from the parse before any event is posted.
            JSON.parseObject(roadModel);
            QueryRegularBusRoadCBBean.RlBean roadModel1 = JSON.parseObject(roadModel
                    , QueryRegularBusRoadCBBean.RlBean.class);
            // The event carries no current location; only the parsed road model is passed on.
            GoToMapLookPageEvent mapLookPageEvent = new GoToMapLookPageEvent(roadModel1, null);
            EventBus.getDefault().post(mapLookPageEvent);
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * 获取当前位置的返回值
     */
    public static class CurrentLocationModule extends WXModule implements Destroyable {
        //获取JS的回调
        JSCallback callback = null;

        /**
         * Both JS entry points share one callback, which the location handlers answer at most once
         * and then clear.
         */
        public CurrentLocationModule() {
            EventBus.getDefault().register(this);
        }

        @Override
        public void destroy() {
            EventBus.getDefault().unregister(this);
        }

        @JSMethod(uiThread = true)
        public void GetCurrentLocationCallBack(JSCallback callback) {
            // Starts the permission, GPS and location chain in this activity; the answer arrives
            // through handleLocation or handleLocationError.
            this.callback = callback;
            EventBus.getDefault().post(new GetCurrentLocationEvent());
        }

        /**
         * A location counts as successful only when it is non-null with error code 0. The poi name
         * is prefixed with a fixed "my location" label, and any other case answers rc "-1".
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLocation(AMapLocation event) {
            // Locations that arrive with no pending callback, such as later periodic updates, are
            // ignored.
            if (callback != null) {
                Map<String, Object> dataMap = new HashMap<>();
                if (event != null && event.getErrorCode() == 0) {
                    dataMap.put("rc", "0");
                    dataMap.put("rmsg", "定位成功");
                    Map<String, Object> data = new HashMap<>();
                    data.put("province", event.getProvince());
                    data.put("city", event.getCity());
                    data.put("district", event.getDistrict());
                    data.put("Name", "我的位置:" + event.getPoiName());
                    data.put("Lon", event.getLongitude());
                    data.put("Lat", event.getLatitude());
                    data.put("adcode", event.getAdCode());
                    dataMap.put("data", data);
                } else {
                    dataMap.put("rc", "-1");
                    dataMap.put("rmsg", "定位失败");
                    dataMap.put("data", null);
                }
                callback.invoke(dataMap);
                callback = null;
            }
        }

        /**
         * Gives the same rc "-1" failure map as handleLocation's failure case, and also clears the
         * callback.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLocationError(LocateFailureEvent event) {
            if (callback != null) {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("rc", "-1");
                dataMap.put("rmsg", "定位失败");
                dataMap.put("data", null);
                callback.invoke(dataMap);
                callback = null;
            }
        }

        /**
         * Starts the same location request as GetCurrentLocationCallBack and answers in the same
         * format.
         */
        @JSMethod(uiThread = true)
        public void GetCurrentAddNameCallBack(JSCallback callback) {
            this.callback = callback;
            EventBus.getDefault().post(new GetCurrentLocationEvent());
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * 跳转地图模块
     */
    public static class CarLocationMapModule extends WXModule {


        /**
         * Passes the four bus values to this activity, which opens the school bus location map.
         */
        @JSMethod(uiThread = true)
        public void JumpMap(String schoolName, String getOffStationName, String busNo, String carColor) {
            EventBus.getDefault().post(new GoToCarLocationMapEvent(schoolName, getOffStationName, busNo, carColor));
        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

    /**
     * 跳转车辆位置页面
     */
    public static class toVehiclePosition extends WXModule {
        @JSMethod(uiThread = true)
        public void JumpPage(Object data) {
            List<VechilePositonBean.CarItemBean> vechilePositonBeen = JSONArray.parseArray(data.toString()).toJavaList(VechilePositonBean.CarItemBean.class);
            EventBus.getDefault().post(new ToVehiclePositionEvent((ArrayList<VechilePositonBean.CarItemBean>) vechilePositonBeen));
        }

    }

    /**
     * 查询物流订单详情并打印
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toPrintLogisticsListView(final PrintLogisticsModel printLogisticsModel) {
        // The request is kept so that printAgainWaybill can repeat it after the printer is set up
        // again; the loading indicator is shown on the top activity.
        this.printLogisticsModel = printLogisticsModel;
        showCommmonLoading(RouterTracker.peekActivity());
        // Type "0" queries a village order and prints it as a PrinterOrderInfoModel. Type "1"
        // queries a user order and prints it as a QueryOrderDetailByIdCBBean. Any other type only
        // dismisses the loading indicator.
        if (printLogisticsModel.getType().equals("0")) {
            QueryOrderVillageDetailByIdInput input = new QueryOrderVillageDetailByIdInput();
            input.setOrderId(printLogisticsModel.getOrderId());
            input.setCallback(new ModulesCallback<QueryOrderVillageDetailByIdCBBean>(QueryOrderVillageDetailByIdCBBean.class) {
                @Override
                public void onSuccess(QueryOrderVillageDetailByIdCBBean cbBean) {
                    if (cbBean.getRc() != 0) {
                        CustonIconAndTextToast.CustonIconAndTextToast(MainActivity.this, cbBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                    } else {
                        // An existing model is reused and overwritten field by field.
                        if (printerOrderInfoModel == null) {
                            printerOrderInfoModel = new PrinterOrderInfoModel();
                        }
                        printerOrderInfoModel.setToName(cbBean.getData().getToOrgNum());
                        printerOrderInfoModel.setFromName(cbBean.getData().getFromName());
                        printerOrderInfoModel.setGoodsCount(cbBean.getData().getGoodsCount());
                        printerOrderInfoModel.setOrderNo(cbBean.getData().getShipNo());
                        printerOrderInfoModel.setOrderType(PrinterEnum.printerType.LOGISTICS_TO_VILLAGE);

                        // With at least one connected Bluetooth printer, the job starts now.
                        // Otherwise the waiting flag is set and PrinterActivity opens to connect
                        // one; printLogisticsStatus finishes the job when the connection event
                        // arrives.
                        if (PrinterManger.getInstance().isBulietoothConnectCont() > 0) {
                            // Progress is reported off the UI thread, so each update is sent to
                            // the main thread for the progress dialog.
                            PrinterManger.getInstance().printerOrder(printerOrderInfoModel, new PrinterManger.IPrinterSchedule() {
                                @Override
                                public void printerSchedule(final int schedule) {
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showScheduleDialog(schedule);
                                        }
                                    });
                                }
                            });
                            // Cleared once the job is started; in the connect branch it is kept so
                            // that printLogisticsStatus can print it.
                            printerOrderInfoModel = null;
                        } else {
                            printLogisticeStatus = true;
                            Intent intent = new Intent(MainActivity.this, PrinterActivity.class);
                            startActivityForResult(intent, PrinterActivity.PRINTER_ACTIVITY_CONNECT_BT);
                        }
                    }
                    dismissCommmonLoading();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    dismissCommmonLoading();
                    CustonIconAndTextToast.CustonIconAndTextToast(MainActivity.this, "网络请求超时，请检查网络设置", Toast.LENGTH_SHORT, false, null);
                }
            });
            // Sent through the module scheduler under service "smallLogistics"; the callback above
            // handles the reply.
            App.getInstance().Scheduler("smallLogistics", "queryOrderVillageDetailById", input);
        } else if (printLogisticsModel.getType().equals("1")) {
            //查询小件物流详情
            QueryOrderUserDetailByIdInput input = new QueryOrderUserDetailByIdInput();
            input.setOrderId(printLogisticsModel.getOrderId());
            input.setCallback(new ModulesCallback<QueryOrderUserDetailByIdCBBean>(QueryOrderUserDetailByIdCBBean.class) {
                @Override
                public void onSuccess(QueryOrderUserDetailByIdCBBean cbBean) {
                    if (cbBean.getRc() != 0) {
                        CustonIconAndTextToast.CustonIconAndTextToast(MainActivity.this, cbBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                    } else {
                        // The user-order reply is copied into the order-detail bean that the
                        // printer manager's printOrder expects; the receiver and sender phones
                        // come from the user phone fields.
                        queryOrderDetailByIdCBBean = new QueryOrderDetailByIdCBBean();
                        queryOrderDetailByIdCBBean.setData(new QueryOrderDetailByIdCBBean.DataBean());
                        queryOrderDetailByIdCBBean.getData().setToAddress(cbBean.getData().getToAddress());
                        queryOrderDetailByIdCBBean.getData().setFromAddress(cbBean.getData().getFromAddress());
                        queryOrderDetailByIdCBBean.getData().setToAcceptAddress(cbBean.getData().getToAcceptAddress());
                        queryOrderDetailByIdCBBean.getData().setGoodsTypeName(cbBean.getData().getGoodsTypeName());
                        queryOrderDetailByIdCBBean.getData().setShipNo(cbBean.getData().getShipNo());
                        queryOrderDetailByIdCBBean.getData().setToUserName(cbBean.getData().getToUserName());
                        queryOrderDetailByIdCBBean.getData().setToPhone(cbBean.getData().getToUserPhone());
                        queryOrderDetailByIdCBBean.getData().setFromUserName(cbBean.getData().getFromUserName());
                        queryOrderDetailByIdCBBean.getData().setFromPhone(cbBean.getData().getFromUserPhone());
                        queryOrderDetailByIdCBBean.getData().setToName(cbBean.getData().getToOrgNum());
                        if (PrinterManger.getInstance().isBulietoothConnectCont() > 0) {
                            PrinterManger.getInstance().printOrder(queryOrderDetailByIdCBBean, new PrinterManger.IPrinterSchedule() {
                                @Override
                                public void printerSchedule(final int schedule) {
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showScheduleDialog(schedule);
                                        }
                                    });
                                }
                            });
                        } else {
                            printLogisticeStatus = true;
                            Intent intent = new Intent(MainActivity.this, PrinterActivity.class);
                            // Printer type "2" tells PrinterActivity that this is the user-order
                            // format, matching print type 2 in printLogisticsStatus.
                            intent.putExtra("printerType", "2");
                            startActivityForResult(intent, PrinterActivity.PRINTER_ACTIVITY_CONNECT_BT);
                        }
                    }
                    dismissCommmonLoading();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    dismissCommmonLoading();
                    CustonIconAndTextToast.CustonIconAndTextToast(MainActivity.this, "网络请求超时，请检查网络设置", Toast.LENGTH_SHORT, false, null);
                }
            });
            // Sent under the same "smallLogistics" service with the user-detail method name.
            App.getInstance().Scheduler("smallLogistics", "queryOrderUserDetailById", input);
        } else {
            dismissCommmonLoading();
        }
    }

    /**
     * 显示进度条Dialog
     *
     * @param schedule 当打印进度为100%的时候需要将其隐藏
     */
    private void showScheduleDialog(int schedule) {
        // 100 closes and drops the dialog. Values from 1 to 99 create it on first use and then
        // update both the number and the bar. Zero and negatives are ignored. For example, 30
        // opens it at 30, 60 updates it, and 100 closes it.
        if (schedule == 100) {
            if (scheduleProgressbarDialog != null) {
                scheduleProgressbarDialog.dismissScheduleDialog();
                scheduleProgressbarDialog = null;
            }
            return;
        } else if (schedule > 0) {
            if (scheduleProgressbarDialog == null) {
                // Created on the top activity and cancelable by the user; after a cancel, later
                // progress values still update the same instance until 100 arrives.
                scheduleProgressbarDialog = new ScheduleProgressbarDialog(RouterTracker.peekActivity());
                scheduleProgressbarDialog.setCancelable(true);
                scheduleProgressbarDialog.showScheduleDialog();
            }
            scheduleProgressbarDialog.setNumberContent(schedule);
            scheduleProgressbarDialog.setProgressbarContent(schedule);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printLogisticsStatus(PrintLogisticsTypeModel printLogisticsTypeModel) {
        // Printer connection events are used only while a print job is waiting for a printer.
        if (!printLogisticeStatus) return;
        // Print type 1 prints the held village order on the first printer whose status is
        // CONNECTED. If none is connected, the flag and the model are kept for the next event.
        if (1 == printLogisticsTypeModel.getPrintType()) {
            if (printerOrderInfoModel == null) return;
            for (PrinterInfoModel printerInfoModel : PrinterManger.getInstance().getConnectedModels()) {
                if (printerInfoModel.getDeviceStatus() == PrinterInfoModel.EDeviceStatus.CONNECTED) {
                    PrinterManger.getInstance().printerOrder(printerOrderInfoModel, new PrinterManger.IPrinterSchedule() {
                        @Override
                        public void printerSchedule(final int schedule) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showScheduleDialog(schedule);
                                }
                            });
                        }
                    });
                    printLogisticeStatus = false;
                    printerOrderInfoModel = null;
                    break;
                }
            }
        } else if (2 == printLogisticsTypeModel.getPrintType()) {
            // Print type 2 prints the held user order straight away and clears the waiting flag.
            // Any other print type leaves the flag set.
            PrinterManger.getInstance().printOrder(queryOrderDetailByIdCBBean, new PrinterManger.IPrinterSchedule() {
                @Override
                public void printerSchedule(final int schedule) {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showScheduleDialog(schedule);
                        }
                    });
                }
            });
            printLogisticeStatus = false;
        }
    }

    /**
     * 打开扫描获取物流运单号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLogisticsShipNoByScan(OpenLogisticsShipNoByScan openLogisticsShipNoByScan) {
        // The static scanner listener is cleared first, so the scanner does not report to a
        // listener left from an earlier caller.
        CaptureActivity.setScanerListener(null);
        // If the camera cannot be opened, only the permission check runs. On API 23 and later, a
        // granted request then opens the scanner from onRequestPermissionsResult.
        if (!cameraIsCanUse()) {
            checkPermissionCamera();
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("express_name", "扫一扫");
        intent.putExtra("captureType", "2");
        startActivityForResult(intent, 0);
    }

    /**
     * Tests real access by opening the camera and setting its own parameters back; any exception
     * means false. The camera is released afterwards, and a failed release still returns the
     * current result.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * Set by checkPermissionCamera when the camera permission or app op is allowed.
     */
    private boolean isOpenCamera = false;

    /**
     * On API 23 and later, a missing permission is requested with PERMISSIONS_REQUEST_CAMERA_MAIN,
     * and an existing grant only sets the flag. Below 23 the camera app op is checked: allowed
     * sets the flag, not allowed shows the permission dialog, and any other status does nothing.
     */
    private void checkPermissionCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //如果没有授予该权限，就去提示用户请求
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_CAMERA_MAIN);
            } else {
                isOpenCamera = true;
            }
        } else {
            int status = checkPermission(OP_CAMERA);
            if (status == STATUS_ALLOWED) {
                isOpenCamera = true;
            } else if (status == STATUS_NOT_ALLOWED) {
                isOpenCamera = false;
                displayFrameworkBugMessageAndExit();
            }
        }
    }

    // AppOpsManager 中相机操作的编号
    private static final int OP_CAMERA = 26;
    /**
     * These values match AppOpsManager.MODE_ALLOWED (0) and MODE_IGNORED (1), which
     * checkPermission compares with the noteOp result.
     */
    private static final int STATUS_ALLOWED = 0;
    private static final int STATUS_NOT_ALLOWED = 1;

    /**
     * 通过反射调用 AppOpsManager.noteOp 查询操作权限，失败时视为允许
     */
    private int checkPermission(int op) {
        // Starts as allowed, so API levels below 19, a reflection failure or a non-Integer result
        // all count as allowed.
        int status = STATUS_ALLOWED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method checkOp = appOpsManager.getClass().getDeclaredMethod("noteOp", new Class[]{int.class, int.class, String.class});
                checkOp.setAccessible(true);
                // Binder.getCallingUid returns this process's own uid when not inside an incoming
                // binder call, so the app op is checked for this app.
                Object invoke = checkOp.invoke(appOpsManager, new Object[]{
                        op,
                        Binder.getCallingUid(),
                        getPackageName()
                });
                if (invoke instanceof Integer) {
                    status = (Integer) invoke;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Only shows an information dialog whose buttons and cancel action do nothing; the activity is
     * not finished here.
     */
    private void displayFrameworkBugMessageAndExit() {
        String message = getString(R.string.permission);
        getString(R.string.low_permission, getString(R.string.camera));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.qr_name));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.i_know_scanner), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.show();
    }

    /**
     * After a printer error, the printer manager is released and set up again, and after 2 s a
     * retry event tagged "MainActivity" is posted. The Handler is created on the main thread
     * because of the MAIN thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printerError(PrinterErrorModel printerErrorModel) {
        //实例化打印类
        PrinterManger.getInstance().onDestroyDevice();
        PrinterManger.getInstance().initPrinter(this);

        //重新打印运单
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PrintAgainModel("MainActivity"));
            }
        }, 2000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printAgainWaybill(PrintAgainModel printAgainModel) {
        // Only retries tagged "MainActivity" rerun the last print request kept in
        // printLogisticsModel; empty tags and other tags are ignored here.
        if (printAgainModel == null || CommonUtils.isEmptyOrNullString(printAgainModel.getPrintType())) {
            return;
        }
        if (printAgainModel.getPrintType().equals("MainActivity")) {
            toPrintLogisticsListView(printLogisticsModel);
        }
    }


    /**
     * 处于物流页卡时通知刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangedToOrderTabEvent(ChangedToOrderTabEvent event) {
        // The 500 ms delay lets the page change settle. Because currIndex is read when the
        // runnable runs, leaving the logistics tab within that time skips the refresh.
        vp_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currIndex == 2) {
                    // Sends refresh code "5" to the JS pages while the logistics tab is selected.
                    ErosUtils.sendRefreshMessage("5");
                }
            }
        }, 500);
    }

    //提供物流相关模块控制的接口：打印、修改下发、扫描
    public static class ToLogisticsRelatedControl extends WXModule implements Destroyable {
        //获取JS的回调
        JSCallback callback = null;

        /**
         * One callback is shared by print, downlink edit and scan. Unlike the payment modules it
         * is never cleared after use, so each later scan or submit event invokes whichever
         * callback was stored last.
         */
        public ToLogisticsRelatedControl() {
            EventBus.getDefault().register(this);
        }

        @Override
        public void destroy() {
            EventBus.getDefault().unregister(this);
        }

        @JSMethod(uiThread = true)
        public void toPrintLogisticsList(String orderId, String type, JSCallback jsCallback) {
            // The print request is handled by toPrintLogisticsListView; no result event is
            // subscribed for it here, so this callback only receives scan or submit results.
            callback = jsCallback;
            EventBus.getDefault().post(new PrintLogisticsModel(orderId, type));
        }

        @JSMethod(uiThread = true)
        public void toModifyTheLogisticsDownlink(String orderId, String shipNo, JSCallback jsCallback) {
            callback = jsCallback;
            EventBus.getDefault().post(new ToExpressDownUpdataModel(orderId, shipNo));
        }


        @JSMethod(uiThread = true)
        public void toGetLogisticsShipNoByScan(JSCallback jsCallback) {
            // This activity's openLogisticsShipNoByScan opens the scanner; the scanned value comes
            // back as GetLogisticsShipNoByScanModel.
            callback = jsCallback;
            EventBus.getDefault().post(new OpenLogisticsShipNoByScan());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void logisticsShipNoByScanCallBack(GetLogisticsShipNoByScanModel getLogisticsShipNoByScanModel) {
            if (callback == null) {
                return;
            }
            // Only the order id from the scan model is passed to JS.
            callback.invoke(getLogisticsShipNoByScanModel.getOrderId());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void toModifyTheLogisticsDownlinkCallBack(ExpressDownSubmitCallbackModel expressDownSubmitCallbackModel) {
            if (callback == null) {
                return;
            }
            // The whole submit result is serialised with fastjson and passed to JS as one string.
            String data = JSONObject.toJSONString(expressDownSubmitCallbackModel);
            callback.invoke(data);

        }

        @JSMethod(uiThread = true)
        public void getData() {
        }
    }

}
