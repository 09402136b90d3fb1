/*
 * Holds the current user's session in static fields that mirror a MasterInfoModel stored through
 * ZXBusAfinalDbUtil. init loads the stored record for a user id, or builds a guest record, and
 * then derives the account type, token and login flag from it. onLogin parses a server response
 * and, on success, replaces and saves the record and queues a red-pack request on the web thread.
 * It also queues a balance query and posts a ZXBusLoginEvent for any response. onLogout clears a
 * registered user's token and re-runs init with the device id, returning to a guest session. The
 * update methods change masterInfo and save it at once, so init must have run before them.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.manger;

import android.content.Context;
import android.text.TextUtils;

import com.raltalix.energyfly.core.Base.AppBase;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusImageLoadUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusLoginEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusRedPackAPI;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUserAPI;
import com.cyranex.cct.raltalix.com.cctsld.base.thread.Dispatcher;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.MasterInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterManager {
    public static final int USER_TYPE_REG = 0;
    public static final int USER_TYPE_GUEST = 1;
    /**
     * Stays at guest until init or a successful login changes it.
     */
    private static int sAccountType = USER_TYPE_GUEST;
    /**
     * The avatar version last acknowledged by hasNewAvater, compared against the version held in
     * the record.
     */
    private static int avaterToken;
    private static boolean sIsLogin;
    private static String sTokenId;
    private static String sPhoneNumber;
    private static String sUserId;
    private static MasterInfoModel masterInfo;

    public static synchronized void init(Context context, String userId) {
        sUserId = userId;
        masterInfo = ZXBusAfinalDbUtil.findMasterInfo(userId);

        // A guest record built here is not saved, so each init for that id builds a new one.
        if (masterInfo == null) {
            masterInfo = createGuestMaster();
        }
        sAccountType = masterInfo.getUserType();
        sTokenId = masterInfo.getTokenId();
        avaterToken = masterInfo.getAvaterToken();
        // Both conditions are needed: a registered record whose token was cleared by onLogout
        // gives false.
        sIsLogin = (sAccountType == USER_TYPE_REG) && !TextUtils.isEmpty(masterInfo.getTokenId());
    }

    public static void onWxBindChange(int isWx) {
    }

    private static MasterInfoModel createGuestMaster() {
        MasterInfoModel master = new MasterInfoModel();
        master.setUserId(sUserId);
        master.setUserType(USER_TYPE_GUEST);
        // This is the same string that getTokenId returns when no token is set.
        master.setTokenId("GUEST_TOKEN_PLACEHOLDER");
        master.setClientId(ZXBusPreferences.getInstance().getClientId());
        return master;
    }

    public static String getTokenId() {
        // Never returns null or empty; either case falls back to the guest placeholder.
        return TextUtils.isEmpty(sTokenId) ? "GUEST_TOKEN_PLACEHOLDER" : sTokenId;
    }

    public static void setTokenId(String tokenId) {
        sTokenId = tokenId;
    }

    public static void updateMasterInfo() {
    }

    public static synchronized void onLogin(final String data, final String mobilePhone, final String password) {
        try {
            JSONObject response = new JSONObject(data);
            String message = response.getString("message");
            final int status = response.getInt("status");

            // A non-zero status requires an exception object. If it is absent, getJSONObject
            // throws, and the catch posts a failure event.
            if (status != 0) {
                JSONObject errorObj = response.getJSONObject("exception");
                message = errorObj.getString("message");
            }

            // The data object and its loginCode are read even after a failure status, so they must
            // be present in every response.
            final String json = response.getString("data");
            JSONObject loginObj = new JSONObject(json);

            final int loginCode = loginObj.getInt("loginCode");
            String userId = null;
            String avaterPath = "";
            final int avaterToken ;
            // login code 4 means the login succeeded
            if (4 == loginCode) {
                final MasterInfoModel master = new MasterInfoModel();

                // This local shadows the static avaterToken, which keeps its old value;
                // hasNewAvater later reports whether the two versions differ.
                avaterToken = loginObj.optInt("headVersion");
                userId = loginObj.getString("userId");
                // When savePath is "-1", the URL is built from userId and headVersion. Otherwise
                // savePath and headPhoto are joined, e.g. "img/u1" and "a.png" give
                // "img/u1/a.png". Without savePath, the path stays empty.
                if (loginObj.has("savePath")) {
                    if (loginObj.getString("savePath").equals("-1")) {
                        avaterPath = ZXBusImageLoadUtil.getAvaterUrl(userId, avaterToken);
                    } else if (loginObj.has("headPhoto")) {
                        avaterPath = loginObj.getString("savePath") + "/" + loginObj.getString("headPhoto");
                    }
                }
                master.setBirthday(loginObj.optString("birthday"));
                master.setAvaterPath(avaterPath);
                master.setAvaterToken(avaterToken);
                // Gender is -1 when the response has no sex field.
                int sex = loginObj.optInt("sex", -1);
                master.setGender(sex);
                master.setTokenId(loginObj.getString("tokenId"));
                master.setClientId(ZXBusPreferences.getInstance().getClientId());

                // The isNull check turns a JSON null into a Java null instead of a string.
                String nickname = loginObj.isNull("nickname") ? null : loginObj.getString("nickname");
                master.setNickName(nickname);
                master.setUserId(userId);
                master.setPhoneNumber(mobilePhone);
                master.setPassword(password);
                master.setServerPwd(loginObj.optString("password"));
                master.setUserType(USER_TYPE_REG);

                // The static fields are switched to the new user before the record is saved.
                // sIsLogin becomes true only after the red-pack task is queued.
                sTokenId = master.getTokenId();
                sUserId = userId;
                sPhoneNumber = mobilePhone;
                masterInfo = master;
                sAccountType = USER_TYPE_REG;
                ZXBusPreferences.getInstance().setLastUserId(userId);
                saveMasterInfo(master);

                Dispatcher.runOnWebThread(new Runnable() {
                    @Override
                    public void run() {
                        // The task reads sUserId and sAccountType when it runs, and it needs
                        // CitiesAndRoadManger's mLocationModel to be set by then.
                        ZXBusRedPackAPI.getSupplierRedPack(MasterManager.sUserId, MasterManager.sAccountType, CitiesAndRoadManger.getInstance().mLocationModel.getCityId(), DeviceUtils.getDeviceId());
                    }
                });
                sIsLogin = true;
            }
            // Queued for any loginCode, including failures.
            Dispatcher.runOnWebThread(new Runnable() {

                @Override
                public void run() {
                    ZXBusUserAPI.queryBalance();
                }
            });
            // userId is null here unless loginCode was 4.
            ZXBusLoginEvent event = new ZXBusLoginEvent(status, loginCode, userId);
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
            // Status and loginCode of -1 mark a response that could not be parsed.
            ZXBusLoginEvent event = new ZXBusLoginEvent(-1, -1, null);
            EventBus.getDefault().post(event);
        }
    }

    public static synchronized void onLogout() {

        AppBase app = App.getInstance();


        // A registered record keeps its saved row but loses its token, so a later init for that
        // user is not logged in. Guest records are not saved. This needs masterInfo to be
        // non-null.
        if (masterInfo.getUserType() != USER_TYPE_GUEST) {
            masterInfo.setTokenId("");
            saveMasterInfo(masterInfo);
        }
        masterInfo = null;

        // The device id becomes both the last user id and the new guest user id, and init loads
        // any record stored under it. sPhoneNumber is not reset.
        String clientId = DeviceUtils.getDeviceId();
        ZXBusPreferences.getInstance().setLastUserId(clientId);
        init(app, clientId);
    }

    public static String getPhoneNumber() {
        return sPhoneNumber;
    }

    private static void saveMasterInfo(MasterInfoModel master) {
        ZXBusAfinalDbUtil.saveMasterInfo(master);
    }

    public static synchronized String getUserId() {
        return sUserId;
    }

    public static synchronized boolean isLogin() {
        return sIsLogin;
    }

    public static synchronized int getAccountType() {
        return sAccountType;
    }

    public static synchronized MasterInfoModel getMasterInfo() {
        return masterInfo;
    }

    /**
     * This and the other update methods change the live record and save it immediately; they need
     * masterInfo to be non-null.
     */
    public static synchronized void onUpdateMasterInfo(String birth, int sex) {
        masterInfo.setBirthday(birth);
        masterInfo.setGender(sex);
        saveMasterInfo(masterInfo);
    }

    public static synchronized void updateAvater(String path, int avaterToken) {
        masterInfo.setAvaterPath(path);
        masterInfo.setAvaterToken(avaterToken);
        saveMasterInfo(masterInfo);
    }

    public static synchronized void updateNiceName(String nickName) {
        masterInfo.setNickName(nickName);
        saveMasterInfo(masterInfo);
    }

    public static boolean hasNewAvater() {
        // Reports each change only once. For example, with a record version of 3 and a stored
        // version of 2, this returns true and stores 3, so the next call returns false.
        if (masterInfo.getAvaterToken() != avaterToken) {
            avaterToken = masterInfo.getAvaterToken();
            return true;
        }
        return false;
    }

    public static void onChangePhone(String mobile) {
        masterInfo.setPhoneNumber(mobile);
        saveMasterInfo(masterInfo);
    }

    /**
     * Stores the balance and green points in the record and saves it.
     */
    public static synchronized void onQueryBalance(float balance, int greenPoint) {
        masterInfo.setBalance(balance);
        masterInfo.setGreenPoints(greenPoint);
        saveMasterInfo(masterInfo);
    }

    public static void queryBalance() {
        Dispatcher.runOnWebThread(new Runnable() {
            @Override
            public void run() {
                ZXBusUserAPI.queryBalance();
            }
        });
    }

    public static synchronized void onUpdateWechatBindInfo(String nickName, String unionId, String openId) {
        // A null argument leaves the existing value in place, but the record is saved even when
        // all three are null.
        if (unionId != null) {
            masterInfo.setWxUnionId(unionId);
        }
        if (nickName != null) {
            masterInfo.setBindWxNiceName(nickName);
        }
        if (openId != null) {
            masterInfo.setWxOpenId(openId);
        }
        saveMasterInfo(masterInfo);
    }
}
