/*
 * Abstract Application base that sets up app startup, session values kept in shared preferences,
 * module dispatch and push message handling. onCreate prepares the database, the static instance
 * and preferences, lifecycle tracking and the Eros helper, then lets the subclass register modules
 * and finish its own setup. Scheduler calls find a module by name through ModuleManager and wrap
 * the outcome in a ResultBean. Login and foreground/background changes are passed to
 * StateChangedListeners and to every registered module. Push payloads come in through sendMessage,
 * are deduplicated and stored through PushMessageModelDao, then rebroadcast; pullMessage and
 * pullGlobalMessage fetch missed messages over HTTP, using order numbers kept per user and per
 * project.
 */
package com.raltalix.energyfly.core.Base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dranonex.framework.BMWXApplication;
import com.raltalix.energyfly.core.ModuleManager;
import com.raltalix.energyfly.core.Template.IModule;
import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.UrlConfig;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.Utils.Utils;
import com.raltalix.energyfly.core.bean.PulledNotificationBean;
import com.raltalix.energyfly.core.callback.CallBack;
import com.raltalix.energyfly.core.db.GlobalNotice.GlobalLastOrderNo;
import com.raltalix.energyfly.core.db.GlobalNotice.GlobalLastOrderNoDao;
import com.raltalix.energyfly.core.db.LastOrderNo;
import com.raltalix.energyfly.core.db.LastOrderNoDao;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModel;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.enums.State.AppState;
import com.raltalix.energyfly.core.enums.State.LoginState;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.ZCallback;
import com.raltalix.energyfly.core.listeners.StateChangedListener;

import raltalix.db.DatabaseHelper;
import raltalix.db.TableSetHelperManager;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class AppBase extends BMWXApplication {
    /**
     * Returns the instance stored by init(), cast to the caller's chosen subtype; it is null
     * before onCreate runs, and asking for a subtype the running application is not gives a
     * ClassCastException at the call site.
     */
    public static <T extends AppBase> T getInstance() {
        return (T) mInstance;
    }

    public Eros getEros() {
        return eros;
    }

    /**
     * Created in onCreate before registerModules, so modules and the pull methods can rely on
     * getEros() being non-null.
     */
    protected Eros eros;

    /**
     * Reads from preferences rather than the userName field, so the value survives process
     * restarts; setUserName writes both.
     */
    public String getUserName() {

        return SharePreferencesUtils.getString("user_name");
    }

    public void setUserName(String userName) {
        this.userName = userName;
        SharePreferencesUtils.put("user_name", userName);
    }

    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Each app-state check compares against the in-memory appState, which init() sets to
     * APP_STATE_NONE and the lifecycle callbacks move between ACTIVE and BACKGROUND.
     */
    public boolean isAppNone() {
        return appState.compareTo(AppState.APP_STATE_NONE) == 0;
    }

    public boolean isAppBackground() {
        return appState.compareTo(AppState.APP_STATE_BACKGROUND) == 0;
    }

    public boolean isAppForeground() {
        return appState.compareTo(AppState.APP_STATE_ACTIVE) == 0;
    }

    /**
     * The login-state checks return false when nothing has been stored yet, because getLoginState
     * yields null in that case.
     */
    public boolean isUserNone() {
        LoginState loginState = getLoginState();
        return loginState != null && loginState.compareTo(LoginState.LOGIN_STATE_NONE) == 0;
    }

    public boolean isUserTourist() {
        LoginState loginState = getLoginState();
        return loginState != null && loginState.compareTo(LoginState.LOGIN_STATE_TOURIST) == 0;
    }

    public boolean isUserLogin() {
        LoginState loginState = getLoginState();
        return loginState != null && loginState.compareTo(LoginState.LOGIN_STATE_LOGINED) == 0;
    }

    public boolean isUserLogout() {
        LoginState loginState = getLoginState();
        if (loginState == null) {
            return false;
        } else {
            return getLoginState().compareTo(LoginState.LOGIN_STATE_LOGOUT) == 0;
        }
    }

    public void setAppState(AppState appState) {
        this.appState = appState;
    }

    /**
     * The state is saved only as text under "loginstate"; getLoginState turns it back with
     * valueOf, so the saved text must be the constant's name or reading it throws
     * IllegalArgumentException.
     */
    public void setLoginState(LoginState loginState) {
        SharePreferencesUtils.put("loginstate", loginState.toString());
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SharePreferencesUtils.put("userid", userId);
    }

    public void setToken(String token) {
        this.token = token;
        SharePreferencesUtils.put("token", token);
    }

    /**
     * The list is saved as a JSON array string, for example [1,3], which getUserTypes parses back
     * into Integers.
     */
    public void setUserTypes(List<Integer> userTypes) {
        SharePreferencesUtils.put("usertype", JSON.toJSONString(userTypes));
    }

    public void setCityId(int cityId) {
        SharePreferencesUtils.put("cityid", cityId);
    }

    public void setClientId(String clientId) {
        SharePreferencesUtils.put("clienid", clientId);
    }

    /**
     * Preference keys such as "userid", "token", "cityid" and "clienid" must stay the same in each
     * setter and its matching getter, as these methods share no constants.
     */
    public String getUserId_2() {

        return SharePreferencesUtils.getString("userid");
    }

    public String getToken() {
        return SharePreferencesUtils.getString("token");
    }

    public List<Integer> getUserTypes() {
        return JSON.parseArray(SharePreferencesUtils.getString("usertype"), Integer.class);
    }

    public String getAppId() {
        return appId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getCityId() {
        return SharePreferencesUtils.getInt("cityid");
    }

    public String getClientId() {
        return SharePreferencesUtils.getString("clienid");
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public AppState getAppState() {
        return appState;
    }

    /**
     * getString must give an empty string for a missing key here, which this method turns into
     * null, meaning no login state saved yet.
     */
    public LoginState getLoginState() {
        String str = SharePreferencesUtils.getString("loginstate");
        if (str.isEmpty()) {
            return null;
        } else {
            return LoginState.valueOf(LoginState.class, str);
        }
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getRegistrationId() {
        return SharePreferencesUtils.getString("registrationId");
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        SharePreferencesUtils.put("registrationId", registrationId);
    }

    protected Environment environment;
    protected AppState appState;

    /**
     * Filled by addStateChangedListeners; the after* methods call onChanged only on listeners
     * whose state matches the event.
     */
    public List<StateChangedListener> stateChangedListeners;

    protected String userName;
    protected String userId;
    protected String appId;
    protected String appKey;
    private String token;
    private int cityId;
    private String clientId;
    protected String deviceToken;
    protected String registrationId;

    protected int appVersionCode;
    protected String appVersionName;


    private LoginState loginState;
    protected String projectId;

    /**
     * Holds the modules that the subclass registers in registerModules; _Scheduler looks up
     * modules here by name.
     */
    private ModuleManager moduleManager = new ModuleManager();

    public static AppBase mInstance;

    private SharedPreferences preferences;

    /**
     * A plain inner object, not an android Handler, so messages are processed right away on the
     * thread that calls sendMessage.
     */
    private MessageHandler handler;

    /**
     * Set by pause and resume callbacks, unlike appState, which follows activity start and stop
     * counts.
     */
    private boolean isBackground = false;

    /**
     * 获取SharedPreferences，前提要重载getSharePrefName方法
     */
    public final SharedPreferences getPreferences() {
        // Created lazily on first use and then cached; it goes through mInstance, so it can only
        // be called after init() has run in onCreate.
        if (preferences == null) {
            if (getSharePrefName().isEmpty()) {
                preferences = mInstance.getSharedPreferences(mInstance.getPackageName(), MODE_PRIVATE);
            } else {
                preferences = mInstance.getSharedPreferences(getSharePrefName(), MODE_PRIVATE);
            }
        }
        return preferences;
    }

    /**
     * 全应用程序存储数据时，使用的名字，为空时默认为包名.
     */
    public abstract String getSharePrefName();

    /**
     * The order matters: the database is ready before anything else, init() sets the static
     * instance and preference utilities that later steps read, and Eros exists before modules are
     * registered and the subclass runs initialize().
     */
    public void onCreate() {

        super.onCreate();

        // Skipped when the subclass gives a null or empty database name, so apps without a
        // database need no setup.
        initDatabase();

        init();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        eros = new Eros(this);

        registerModules(moduleManager);

        initialize();
    }

    /**
     * Runs inside onCreate; getInstance() and SharePreferencesUtils cannot be used before this
     * point.
     */
    private void init() {
        mInstance = this;
        SharePreferencesUtils.init();
        appState = AppState.APP_STATE_NONE;
        handler = new MessageHandler();
        deviceToken = Utils.getUUId(this);
        // Falls back to the second UUID helper when the first gives null or an empty string.
        if (deviceToken == null || deviceToken.length() == 0) {
            deviceToken = Utils.getUUIds(this);
        }

        stateChangedListeners = new ArrayList<>();
        // Registers the "lastOrderNo" table under a fully qualified class name string, so renaming
        // or moving that class needs this string changed too.
        TableSetHelperManager.registerTableSetHelper("lastOrderNo", "com.raltalix.energyfly.core.db.LastOrderNoTableSetHelper");
    }

    public void addStateChangedListeners(StateChangedListener stateChangedListener) {
        stateChangedListeners.add(stateChangedListener);
    }

    private void initDatabase() {
        String dbName = getDBName();
        int dbVersion = getDBVersion();
        if (dbName != null && !dbName.isEmpty()) {
            DatabaseHelper.initDatabaseHelper(dbName, dbVersion, this);
        }
    }

    /**
     * Synchronous dispatch on the calling thread; module and function are names that _Scheduler
     * resolves at run time.
     */
    public final ResultBean Scheduler(final String module, final String function, InputBeanBase inputBean) {
        return _Scheduler(module, function, inputBean);
    }

    /**
     * Runs the dispatch on a new thread, so callBack.callBack is called off the caller's thread,
     * and on Android code that updates the UI has to post back to the main thread.
     */
    public final void Scheduler(final String module, final String function, final CallBack callBack, final InputBeanBase inputBean) {
        new Thread() {
            public void run() {
                ResultBean resultBean = _Scheduler(module, function, inputBean);
                callBack.callBack(resultBean);
            }
        }.start();
    }

    /**
     * Starts with SUCCESS and a message naming the module and function, and replaces or extends
     * the message only on failure; on any exception the result stays null.
     */
    private ResultBean _Scheduler(String module, String function, InputBeanBase inputBean) {
        ResultBean resultBean = new ResultBean();
        int code = ResultBean.SUCCESS;
        String message = ResultBean.MESSAGE_SUCCESS + "Module is " + module + "," + "Function is " + function;
        Object object = null;
        IModule m = moduleManager.findModule(module);
        // An unknown module name returns NOT_FOUND_MODULE at once, without trying to invoke
        // anything.
        if (m == null) {
            code = ResultBean.NOT_FOUND_MODULE;
            message = ResultBean.MESSAGE_NOT_FOUND_MODULE + module;
            resultBean.setResult(object);
            resultBean.setCode(code);
            resultBean.setMessage(message);
        } else {
            try {
                object = m.invoke(function, inputBean);
            } catch (NoSuchMethodException e) {
                // For a missing function the message is replaced with the not-found text; for the
                // other exceptions below, the exception text is added after the success message.
                code = ResultBean.NOT_FOUND_FUNCTION;
                message = ResultBean.MESSAGE_NOT_FOUND_FUNCTION + function;
            } catch (IllegalAccessException e) {
                code = ResultBean.FUNCTION_FAILED;
                message = message + e.getMessage();
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                code = ResultBean.FUNCTION_FAILED;
                message = message + e.getMessage();
                e.printStackTrace();
            } catch (Exception e) {
                code = ResultBean.FUNCTION_FAILED;
                message = message + e.getMessage();
                e.printStackTrace();
            }
            resultBean.setResult(object);
            resultBean.setCode(code);
            resultBean.setMessage(message);
        }

        return resultBean;
    }

    /**
     * Erases every value in the preferences returned by getPreferences; preferences is only set
     * once getPreferences has been called.
     */
    protected final void clear() {
        preferences.edit().clear().apply();
    }

    public void finish() {

    }

    /**
     * Each lifecycle fan-out casts every registered module to ModuleBase, so a module that does
     * not extend ModuleBase raises ClassCastException here.
     */
    public void beforeLogon() {
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).beforeLogon();
        }
    }

    public void afterLogon() {

        // Sets the saved private order number for the current user to 0, so the next pullMessage
        // asks the server starting from zero.
        updateLastOrderNo(0);
        // Listeners run in the order they were added, and they run before the modules' afterLogon
        // hooks.
        for (int i = 0; i < stateChangedListeners.size(); i++) {
            StateChangedListener stateChangedListener = stateChangedListeners.get(i);
            if (stateChangedListener.state == LoginState.LOGIN_STATE_LOGINED) {
                stateChangedListener.onChanged();
            }
        }

        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).afterLogon();
        }
    }

    public void beforeLoginOut() {
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).beforeLoginOut();
        }
    }

    public void afterLoginOut() {
        for (int i = 0; i < stateChangedListeners.size(); i++) {
            StateChangedListener stateChangedListener = stateChangedListeners.get(i);
            if (stateChangedListener.state == LoginState.LOGIN_STATE_LOGOUT) {
                stateChangedListener.onChanged();
            }
        }

        // Stops the push service through Eros after the logout listeners have run and before the
        // modules' own afterLoginOut.
        getEros().stopGetuiService();

        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).afterLoginOut();
        }
    }

    public void beforeGoForeground() {
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).beforeGoForeground();
        }
    }

    /**
     * Called from onActivityStarted after appState has already been set to ACTIVE, so listeners
     * and modules see the new state.
     */
    public void afterGoForeground() {
        for (int i = 0; i < stateChangedListeners.size(); i++) {
            StateChangedListener stateChangedListener = stateChangedListeners.get(i);
            if (stateChangedListener.state == AppState.APP_STATE_ACTIVE) {
                stateChangedListener.onChanged();
            }
        }
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).afterGoForeground();
        }
    }

    public void beforeGoBackground() {
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).beforeGoBackground();
        }
    }

    /**
     * Called after appState has become BACKGROUND; listeners registered for APP_STATE_BACKGROUND
     * are notified first, then the modules.
     */
    public void afterGoBackground() {
        for (int i = 0; i < stateChangedListeners.size(); i++) {
            StateChangedListener stateChangedListener = stateChangedListeners.get(i);
            if (stateChangedListener.state == AppState.APP_STATE_BACKGROUND) {
                stateChangedListener.onChanged();
            }
        }
        for (Map.Entry<String, IModule> iModuleEntry : ModuleManager.modules.entrySet()) {
            ((ModuleBase) iModuleEntry.getValue()).afterGoBackground();
        }
    }

    /**
     * Implemented by the subclass to add its modules; onCreate calls it once, after Eros is
     * created.
     */
    public abstract void registerModules(ModuleManager moduleManager);

    public abstract String getDBName();

    public abstract int getDBVersion();

    public abstract void initialize();

    public boolean isBackground() {
        return isBackground;
    }

    /**
     * 跟踪app进入前台或者后台的状态变化
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        // Counts activities that are started but not yet stopped; for example A starts (1, app
        // becomes foreground), B starts (2), A stops (1), B stops (0, app becomes background).
        private int startedActivityCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the first start after a non-foreground state triggers the foreground sequence,
            // so moving between activities does not fire it again.
            startedActivityCount++;
            if (!isAppForeground()) {
                beforeGoForeground();
                appState = AppState.APP_STATE_ACTIVE;
                afterGoForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            // Uses <= 0 instead of == 0 so that a count pushed below zero by unmatched stop events
            // still moves the app to the background.
            if (startedActivityCount <= 0 && !isAppBackground()) {
                beforeGoBackground();
                appState = AppState.APP_STATE_BACKGROUND;
                afterGoBackground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Turns false on any resume and true on any pause, so while switching activities it
            // can briefly be true even though the app stays in the foreground.
            isBackground = false;

        }

        @Override
        public void onActivityPaused(Activity activity) {
            isBackground = true;
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

    };

    /**
     * Handled at once on the calling thread; msg.what chooses the action and msg.obj is expected
     * to be a String.
     */
    public void sendMessage(Message message) {
        handler.handleMessage(message);
    }

    private class MessageHandler {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // what 0 saves a non-empty client id; types 1 and 2 are push payloads that differ
                // only in how they are wrapped.
                case 0:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        getInstance().setClientId((String) msg.obj);
                    }
                    break;

                case 1:
                    handleGetuiMessage((String) msg.obj, msg.what);
                    break;

                case 2:
                    handleGetuiMessage((String) msg.obj,msg.what);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets an explicit component, so the broadcast goes to one named receiver class and not to
     * every receiver listening for the action; the payload travels in the "getui_sent_data" extra.
     */
    public void sendGetuiMessage(String data) {
        Intent intent = new Intent();
        intent.setAction("com.raltalix.getui.message.receiver.action");
        intent.putExtra("getui_sent_data", data);
        intent.setComponent(new ComponentName("com.cyranex.cct.raltalix.com.cctsld", "com.cyranex.cct.raltalix.com.cctsld.base.geTui.push.MessageContent"));
        AppBase.getInstance().sendBroadcast(intent);
    }

    /**
     * Pulls messageId, the message body and toUserId out of the payload; any JSON parse failure,
     * including an empty content field, is logged and the message is dropped.
     */
    private void handleGetuiMessage(String payload, int type) {
        switch (type) {
            case 1:
                // 消息体包在msgContent字段中
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    // Both branches read msgContent, then content inside it, then toUserId,
                    // whether or not eNewVersionMark is present.
                    if (jsonObject.optString("eNewVersionMark").equals("")) {
                        String msgContent = jsonObject.optString("msgContent");
                        JSONObject msg = new JSONObject(msgContent);
                        String messageId = msg.optString("messageId");
                        String content = msg.optString("content");
                        JSONObject contentJsonObject = new JSONObject(content);
                        String userId = contentJsonObject.optString("toUserId");

                        messageCategory(messageId, msgContent, userId);
                    } else {
                        String msgContent = jsonObject.optString("msgContent");
                        JSONObject msg = new JSONObject(msgContent);
                        String messageId = msg.optString("messageId");
                        String content = msg.optString("content");
                        JSONObject contentJsonObject = new JSONObject(content);
                        String userId = contentJsonObject.optString("toUserId");

                        messageCategory(messageId, msgContent, userId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                // 消息体即为payload本身
                try {

                    JSONObject jsonObject = new JSONObject(payload);
                    // getString, unlike optString, throws when messageId is missing, so such
                    // payloads are dropped in the catch below.
                    String messageId = jsonObject.getString("messageId");
                    String content = jsonObject.optString("content");
                    JSONObject userIdJson = new JSONObject(content);
                    String userId = userIdJson.optString("toUserId");
                    messageCategory(messageId, payload, userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Synchronized so that two pushes carrying the same messageId cannot both pass the lookup and
     * both be stored and broadcast.
     */
    private synchronized void messageCategory(String messageId, String messageContent, final String userId) {

        // Messages are ignored unless a user is logged in and all three fields are non-null.
        if (!isUserLogin()) {
            return;
        }

        if (userId == null) {
            return;
        }

        if (messageContent == null) {
            return;
        }
        if (messageId == null) {
            return;
        }
        PushMessageModelDao pushMessageModelDao = PushMessageModelDao.getInstance();
        // A stored message with this id means it was already handled; the messageId is the
        // deduplication key.
        PushMessageModel find = pushMessageModelDao.queryFindById(messageId);
        if (find != null) {
            // 已保存过的消息不再重复处理
            return;
        }
        PushMessageModel pushMessageModel = new PushMessageModel();
        pushMessageModel.setMessageId(messageId);
        pushMessageModel.setMessageIsShow(false);
        pushMessageModel.setMessageContent(messageContent);
        pushMessageModel.setMessageToUserId(userId);
        // The stored time is in milliseconds since the epoch, as gettimeStampSec returns
        // System.currentTimeMillis().
        pushMessageModel.setMessgaeTime(gettimeStampSec());

        pushMessageModelDao.addMsg(pushMessageModel);

        // 广播已保存的消息
        sendGetuiMessage(messageContent);

    }

    /**
     * Returns milliseconds, not seconds, whatever the name says.
     */
    public long gettimeStampSec() {
        return System.currentTimeMillis();
    }

    public DisposableObserver<Long> disposableObserver;


    private static Timer timer;

    /**
     * Cancels any pending timer, then schedules one single run 5000 ms later on the Timer's own
     * thread; the static timer is shared with CountDownTimerForPulling, so starting one cancels
     * the other.
     */
    private void CountDownTimerForPullingGlobalMessage() {

        setTimerCancel();
        timer = new Timer();
        TimerTask tasktimer = new TimerTask() {
            @Override
            public void run() {
                Log.e("zqf-tasktimer", "timertask");
                pullGlobalMessage();
            }
        };
        timer.schedule(tasktimer, 5000);//延时5000ms
    }

    private void CountDownTimerForPulling() {
        setTimerCancel();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Log.e("zqf-tasktimer", "timertask");
                pullMessage();
            }
        };
        timer.schedule(task, 5000);//延时5000ms
    }

    private void setTimerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    //判断是否是本人的会话
    private boolean isPuseToCurrentUser(String userId) {
        // Compares the stored user id with the given id; a null stored id would throw here.
        return (getUserId_2().equals(userId));
    }

    /**
     * Asks the server for private messages between the last order number stored for this user and
     * the one saved as received, and stores the newest order number it gets back.
     */
    public void pullMessage() {
        //拉取自己的消息
        int received_order_no = SharePreferencesUtils.getInt("received_order_no");//历史已接收到的OrderNo
        int firstOrderNo = getLastOrderNo();
        Log.e("zqf-firstOrderNo=", "" + firstOrderNo);
        Log.e("zqf-receivedOrderNo=", "" + received_order_no);

        // Skips the request when the received number is exactly one past the stored one; for
        // example stored 41 and received 42 means nothing is missing.
        if (received_order_no == firstOrderNo + 1) {
            return;
        }


        // The endpoint is added to the environment's base URL, which is empty for any environment
        // UrlConfig does not map.
        String pullUrl = UrlConfig.getBaseUrl(getEnvironment()) + "smart/client_pull_msg";
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", getProjectId());
        params.put("userId", getUserId_2());
        params.put("firstOrderNo", firstOrderNo);//(新增后的第一个)
        params.put("lastOrderNo", received_order_no);//(最终到达处)

        // The callback runs asynchronously, so the stored order number changes only after this
        // method has returned.
        getEros().executeEnqueuePost(pullUrl, params, new ZCallback<String>() {
            @Override
            public void success(Response<String> response) {
                Log.e("zqf-pullMessage=", response.body());
                PulledNotificationBean pulledNotificationBean = JsonUtils.fromJson(response.body(), PulledNotificationBean.class);
                // An empty rl list leaves the stored order number unchanged and broadcasts
                // nothing.
                int size = pulledNotificationBean.getRl().size();
                if(size==0){
                    return;
                }
                // Takes the last element's orderNo as the newest, relying on the server returning
                // rl in ascending order; for orderNos 42, 43, 45 the stored value becomes 45.
                int lastOrderNo = pulledNotificationBean.getRl().get(size - 1).getOrderNo();
                updateLastOrderNo(lastOrderNo);
                Log.e("zqf-LastOrderNo=", lastOrderNo + "");
                sendGetuiMessage(response.body());

            }

            @Override
            public void unauthenticated(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void clientError(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void serverError(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void networkError(IOException e) {
                Log.e("zqf-pullMessage=", e.getMessage());
            }

            @Override
            public void unexpectedError(Throwable t) {
                Log.e("zqf-pullMessage=", t.getMessage());
            }
        });
    }

    /**
     * Same flow as pullMessage, but keyed by project instead of user, with its own received-number
     * preference key and endpoint.
     */
    public void pullGlobalMessage() {
        //拉取全局消息
        int received_order_no = SharePreferencesUtils.getInt("global_received_order_no");//历史已接收到的OrderNo
        int firstOrderNo = getGlobalLastOrderNo();

        if (received_order_no == firstOrderNo + 1) {

            return;
        }


        String pullUrl = UrlConfig.getBaseUrl(getEnvironment()) + "smart/client_pull_global_msg";
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", getProjectId());
        // sysType is always sent as 0 for this request.
        params.put("sysType", 0);
        params.put("firstOrderNo", firstOrderNo);//(新增后的第一个)
        params.put("lastOrderNo", received_order_no);//(最终到达处)

        getEros().executeEnqueuePost(pullUrl, params, new ZCallback<String>() {
            @Override
            public void success(Response<String> response) {
                Log.e("zqf-pullGlobalMessage=", response.body());
                PulledNotificationBean pulledNotificationBean = JsonUtils.fromJson(response.body(), PulledNotificationBean.class);
                int size = pulledNotificationBean.getRl().size();
                if(size==0){
                    return;
                }
                int lastOrderNo = pulledNotificationBean.getRl().get(size - 1).getOrderNo();
                // Stores the newest global order number under the project id, then rebroadcasts
                // the full response body.
                updateGlobalLastOrderNo(lastOrderNo);
                Log.e("zqf-GlobalLastOrderNo=", lastOrderNo + "");
                sendGetuiMessage(response.body());

            }

            @Override
            public void unauthenticated(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void clientError(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void serverError(Response<?> response) {
                Log.e("zqf-pullMessage=", response.message());
            }

            @Override
            public void networkError(IOException e) {
                Log.e("zqf-pullMessage=", e.getMessage());
            }

            @Override
            public void unexpectedError(Throwable t) {
                Log.e("zqf-pullMessage=", t.getMessage());
            }
        });
    }

    /**
     * 获取私有消息最后一个接到的orderNo值
     */
    public int getLastOrderNo() {
        // Looked up by the stored user id; returns 0 when no row exists yet, which pullMessage
        // sends as firstOrderNo.
        LastOrderNo lastOrderNo = new LastOrderNoDao().get(getUserId_2());
        if (lastOrderNo == null) {
            return 0;
        }
        return lastOrderNo.getLastOrderNo();
    }

    /**
     * 获取全局消息最后一个接到的orderNo值
     */
    public int getGlobalLastOrderNo() {
        GlobalLastOrderNo globalLastOrderNo = new GlobalLastOrderNoDao().get(getProjectId());
        if (globalLastOrderNo == null) {
            return 0;
        }
        return globalLastOrderNo.getLastOrderNo();
    }

    /**
     * Adds or updates the row: a new object is always built and is inserted when no row exists for
     * the user, otherwise it replaces the existing row.
     */
    private void updateLastOrderNo(int orderNo) {
        LastOrderNoDao lastOrderNoDao = new LastOrderNoDao();
        LastOrderNo temp = lastOrderNoDao.get(getUserId_2());
        LastOrderNo lastOrderNo = new LastOrderNo();
        lastOrderNo.setUserId(getUserId_2());
        lastOrderNo.setLastOrderNo(orderNo);
        if (temp == null) {
            lastOrderNoDao.add(lastOrderNo);
        } else {
            lastOrderNoDao.update(lastOrderNo);
        }
    }

    /**
     * Same add-or-update logic as updateLastOrderNo, keyed by project id.
     */
    private void updateGlobalLastOrderNo(int orderNo) {
        GlobalLastOrderNoDao lastOrderNoDao = new GlobalLastOrderNoDao();
        GlobalLastOrderNo temp = lastOrderNoDao.get(getProjectId());
        GlobalLastOrderNo lastOrderNo = new GlobalLastOrderNo();
        lastOrderNo.setProjectId(getProjectId());
        lastOrderNo.setLastOrderNo(orderNo);
        if (temp == null) {
            lastOrderNoDao.add(lastOrderNo);
        } else {
            lastOrderNoDao.update(lastOrderNo);
        }
    }


}
