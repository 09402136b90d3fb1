/*
 * Keeps screen size, GPS time, user profile fields, reminder route data and a few status values in
 * a private SharedPreferences file named "carpool". A shared instance is built by initShare and
 * read through getInstance, while the constructors and getMyPreferences make separate objects over
 * the same file. Each save method opens a fresh editor into ed, puts one key and commits at once.
 * Each getter reads its key back with a fixed default. The sp field must be set, by init or the
 * Context constructor, before any save or get method is called.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class CarpoolPreferences {
    private static final String filename = "carpool";
    private static CarpoolPreferences sInstance;

    /**
     * Holds the editor of the latest save; every save method replaces it before writing.
     */
    private SharedPreferences.Editor ed;
    private SharedPreferences sp;


    /**
     * Returns null until initShare has run at least once.
     */
    public static CarpoolPreferences getInstance() {
        return sInstance;
    }

    /**
     * 初始化
     */
    public static void initShare(Context context) {
        sInstance = new CarpoolPreferences();
        sInstance.init(context);
    }

    /**
     * The returned object has sp unset, so init must be called on it before any other method.
     */
    public static CarpoolPreferences getMyPreferences() {
        return new CarpoolPreferences();
    }

    /**
     * Leaves sp null; pair this constructor with init.
     */
    public CarpoolPreferences() {
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Every instance that opens "carpool" here reads and writes the same stored values.
        sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public CarpoolPreferences(Context context) {
        sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }


    /**
     * 保存窗口宽度
     *
     * @param context
     */
    public void SaveWindowWidth(Context context) {
        // The context must be an Activity, because the cast below throws ClassCastException for
        // any other Context.
        ed = sp.edit();
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stores the full width in pixels reported by the default display's metrics.
        ed.putInt("windowwidth", dm.widthPixels);
        // commit writes synchronously, and its boolean result is not checked.
        ed.commit();
        ed.clear();
    }

    /**
     * 保存窗口高度
     *
     * @param context
     */
    public void SaveWindowHigh(Context context) {
        // As with the width, the context must be an Activity for the cast below.
        ed = sp.edit();
        // Stays 0 if the reflective lookup fails, so the stored value is then the whole display
        // height.
        int statusBarHeight = 0;
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        try {
            // Reads the status bar height resource id from the platform's internal dimen class by
            // reflection, then converts it to pixels for this context.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // 获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stores display height minus status bar; for example 1920 - 72 gives 1848 pixels.
        ed.putInt("windowhigh", dm.heightPixels - statusBarHeight);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取窗口高度
     *
     * @return -1：获取失败
     */
    public int getWindowHigh() {
        // The value read here is the one SaveWindowHigh stored, already reduced by the status bar.
        return sp.getInt("windowhigh", -1);
    }

    /**
     * 获取窗口宽度
     *
     * @return -1：获取失败
     */
    public int getWindowWidth() {
        return sp.getInt("windowwidth", -1);
    }


    /**
     * 保存Gps时间
     */
    public void saveGpsTime(long gpsTime) {
        ed = sp.edit();
        ed.putLong("gpsTime", gpsTime);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取Gps
     */
    public long getGpsTime() {
        // Returns 0 when no GPS time was saved or after romveUserInfo removed it.
        return sp.getLong("gpsTime", 0);
    }

    /**
     * 保存用户phone
     */
    public void saveUserPhone(String phone) {
        ed = sp.edit();
        ed.putString("userPhone", phone);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取userPhone
     */
    public String getUserPhone() {
        // Returns an empty string when the phone is unset or was cleared by romveUserInfo.
        return sp.getString("userPhone", "");
    }

    /**
     * 保存用户Nicknam
     */
    public void saveNicknam(String Nicknam) {
        ed = sp.edit();
        ed.putString("userNicknam", Nicknam);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取userNicknam
     */
    public String getNicknam() {
        return sp.getString("userNicknam", "");
    }

    /**
     * 保存用户userSex
     */
    public void saveSex(String sex) {
        ed = sp.edit();
        ed.putString("userSex", sex);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取userSex
     */
    public String getSex() {
        return sp.getString("userSex", "");
    }

    /**
     * 保存用户身份
     */
    public void saveSchoolUserType(int type) {
        ed = sp.edit();
        ed.putInt("userType", type);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取用户身份
     */
    public int getSchoolUserType() {
        // Returns 0 when no type was saved or after romveUserInfo.
        return sp.getInt("userType", 0);
    }

    /**
     * 清空用户信息
     */
    public void romveUserInfo() {
        // Removes ten keys in one commit. The window sizes, busMarker and recommendId are not
        // among them and survive.
        ed = sp.edit();
        ed.remove("gpsTime");
        ed.remove("userPhone");
        ed.remove("userNicknam");
        ed.remove("userSex");
        ed.remove("userType");
        ed.remove("apkName");
        ed.remove("youRemindRoadNo");
        ed.remove("youRemindRoadName");
        ed.remove("youRemindCarNo");
        ed.remove("wxPayStatus");
        ed.commit();
        ed.clear();
    }


    /**
     * 存储线路no
     *
     * @param remindRoadNo
     */
    public void setRoadNo(String remindRoadNo) {
        // romveUserInfo also removes this key, together with the road names and car numbers keys.
        ed = sp.edit();
        ed.putString("youRemindRoadNo", remindRoadNo);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取线路no
     */
    public String getRoadNo() {
        return sp.getString("youRemindRoadNo", "");
    }

    /**
     * 存储线路name 集合
     *
     * @param roadName
     */
    public void setRoadNames(String roadName) {
        ed = sp.edit();
        ed.putString("youRemindRoadName", roadName);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取线路name
     */
    public String getRoadNames() {
        return sp.getString("youRemindRoadName", "");
    }

    /**
     * 存储线路车辆id集合
     *
     * @param carCode
     */
    public void setCarNos(String carCode) {
        ed = sp.edit();
        ed.putString("youRemindCarNo", carCode);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取车辆id集合
     */
    public String getCarNos() {
        return sp.getString("youRemindCarNo", "");
    }

    /**
     * 存储busMarker集合
     *
     * @param busMarkerList
     */
    public void setBusMarker(String busMarkerList) {
        ed = sp.edit();
        // This key is not removed by romveUserInfo, so markers persist across user clearing.
        ed.putString("busMarker", busMarkerList);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取busMarker集合
     */
    public String getBusMarker() {
        return sp.getString("busMarker", "");
    }

    /**
     * 存储APKName
     *
     * @param apkName
     */
    public void setAPKName(String apkName) {
        ed = sp.edit();
        ed.putString("apkName", apkName);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取APKName
     */
    public String getAPKName() {
        return sp.getString("apkName", "");
    }


    /**
     * 存储WxPayStatus
     *
     * @param wxPayStatus
     */
    public void setWxPayStatus(int wxPayStatus) {
        ed = sp.edit();
        ed.putInt("wxPayStatus", wxPayStatus);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取WxPayStatus
     */
    public int getWxPayStatus() {
        // Returns 0 when unset or after romveUserInfo.
        return sp.getInt("wxPayStatus", 0);
    }

    /**
     * 存储recommendStatus
     *
     * @param recommendId
     */
    public void setRecommendStatus(String recommendId) {
        ed = sp.edit();
        // Saved under the recommendId key, which getRecommendStatus reads and romveUserInfo does
        // not remove.
        ed.putString("recommendId", recommendId);
        ed.commit();
        ed.clear();
    }

    /**
     * 获取recommendStatus
     */
    public String getRecommendStatus() {
        return sp.getString("recommendId", "");
    }

}
