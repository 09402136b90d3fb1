/*
 * Keeps the app's persisted settings and user data (screen size, user settings, tourist and
 * registered account fields, guide flags, location, city JSON, order data) in one private
 * SharedPreferences file, one getter or setter per item. A ZXBusPreferences object is unusable
 * until its sp field is set, either by initShare (which also makes it the global instance), by
 * init, or by the Context constructor. Each setter opens a fresh editor, puts its values and
 * commits synchronously. The ed field only holds the editor of the current call and carries
 * nothing between calls.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.amap.api.services.core.LatLonPoint;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Constant;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRegisterUser;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusTouristUser;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusUserSetting;

/**  
 * @Description: ZXBusPreferences类
 * 存取系统的基本数据的类
 */
public class ZXBusPreferences {
	/**
	 * 全局实例
	 */
	private static ZXBusPreferences sInstance;

	/**SharedPreferences文件读写对象*/
    private SharedPreferences sp ; 
    /**SharedPreferences编辑文件读写对象*/
    private SharedPreferences.Editor ed ;
    /***系统数据文件名*/
	private static final String filename = "zhixingBus";

	private static final String KEY_CURRENT_USER_ID = "key_current_user_id";
	private static final String KEY_LAST_USER_ID = "key_last_user_id";
	private static final String KEY_DEVICE_ID = "key_device_id";
	private static final String KEY_HAS_NEW_SYS_NOTICE = "key_has_new_sys_notice";
	private static final String KEY_SHOW_SHOP_CITYS = "key_show_shop_citys";
	private static final String KEY_NEED_DISPLAY_AD = "key_need_display_ad";
	private static final String KEY_LAST_KRM_ORDER_NO = "last_krm_order_nos";
	private static final String KEY_LAST_SUBMIT_KARAMAY_TIME = "key_last_submit_karamay_time";
	private static final String KEY_LAST_READ_NFC_ID = "key_last_read_nfc_id";// 标示上次读取的nfc卡
	private static final String KEY_GREEN_BG = "KEY_GREEN_BG";
	private static final String KEY_LINE_DETAIL = "LineDetail";
	private static final String KEY_ORDERNO = "KEY_ORDERNO";
	private static final String KEY_USER_RANDOM = "userRandom";


	
	/**
	 * 获取全局实例
	 * @return
	 */
	public static ZXBusPreferences getInstance(){
		// Returns null until initShare has been called at least once.
		return sInstance;
	}
	
	/**
	 * 初始化share数据
	 * @param ctx
	 */
	public static void initShare(Context ctx){
		// Each call replaces the global instance with a new one bound to the given context's
		// application context.
		sInstance=new ZXBusPreferences();
		sInstance.init(ctx);
	}
	
	public static ZXBusPreferences getMyPreferences(){
		// The returned object has no SharedPreferences yet; init must be called before any getter
		// or setter, or sp is null and the call throws NullPointerException.
		return new ZXBusPreferences();
	}
	
	
	public void init(Context ctx){
        // Uses the application context, so the handle does not depend on the lifetime of the
        // context passed in.
        sp = ctx.getApplicationContext().getSharedPreferences(filename,  
                Context.MODE_PRIVATE);
    } 
	
	public ZXBusPreferences(){
		
	}
	
	public ZXBusPreferences(Context ctx){
        sp = ctx.getApplicationContext().getSharedPreferences(filename,  
                Context.MODE_PRIVATE);
	} 
	
	/**
	 * 保存umeng推送设备id
	 * @param umDeviceId
	 */
	public void saveClientId(String umDeviceId) {
		// commit writes to storage synchronously on the calling thread before returning.
		ed = sp.edit();
		ed.putString("umengdeviceid", umDeviceId);
		ed.commit();
		ed.clear();

	}
	
	public String getClientId() {
		return sp.getString("umengdeviceid", "");
	}
	
	/**
	 * 保存手机的宽度
	 */
	public void SaveWindowWidth(Context activity) {
		ed = sp.edit();
		
		
		// The cast below requires an Activity; any other Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		ed.putInt("windowwidth", dm.widthPixels);
		ed.commit();
		ed.clear();	
	}
	
	public void SaveWindowHigh(Context gpsActivity) {
		ed = sp.edit();
		
		int    statusbarHeight = 0; // 状态栏高度（考虑到状态栏可能不可见的情形）
    	
	    // 获取状态栏高度  
	    Class<?> c = null;   
	    Object obj = null;   
	    java.lang.reflect.Field field = null;   
	    int x = 0; 
	    try {   
			// Looks up the platform's internal status bar height resource by reflection; any
			// failure along the way is caught and statusbarHeight stays 0, so the full display
			// height is stored instead.
			c = Class.forName("com.android.internal.R$dimen");  
			  obj = c.newInstance();
			  field = c.getField("status_bar_height");
			  x = Integer.parseInt(field.get(obj).toString());
			  statusbarHeight = gpsActivity.getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)gpsActivity).getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Stores the usable height: for example a 1920 px display with a 72 px status bar stores
		// 1848.
		ed.putInt("windowhigh", dm.heightPixels - statusbarHeight);
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 获取手机的高度
	 * @return
	 */
	public int getWindowHigh() {
		// -1 here and in getWindowWidth means the value was never saved.
		return sp.getInt("windowhigh", -1);
	}
	
	public int getWindowWidth() {
		return sp.getInt("windowwidth", -1);
	}
	
	
	/**
	 * 保存用户对设置的数据
	 * @param setting
	 */
	public void SaveUseSetting(ZXBusUserSetting setting)
	{
		ed = sp.edit();	
		// All four user-setting fields are written in one commit, so they are saved together.
		ed.putString("settinguserid", setting.getUserId());
		ed.putString("settingid", setting.getId());   // 公交指南的id
		ed.putInt("settingshowbuscount", setting.getShowBusCount());   // 实时公交站牌显示公交的个数
		ed.putInt("settingbusnntice", setting.getBusNotice());   // 是否开启公交号码到站提醒
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 获取设置用户id
	 * @return
	 */
	public String getSettingUserId()
	{
		return sp.getString("settinguserid", "");
	}
	
	
	/**
	 * 获取公交指南的id
	 * @return
	 */
	public String getSettingID()
	{
		return sp.getString("settingid", "");
	}
	
	
	/**
	 * 获取实时公交站牌显示公交的个数
	 * @return
	 */
	public int getSettingShowBusCount()
	{
		return sp.getInt("settingshowbuscount", 0);
	}
	
	
	/**
	 * 获取是否开启公交号码到站提醒
	 * @return
	 */
	public int getSettingBusNotice()
	{
		return sp.getInt("settingbusnntice", 0);	
	}
	
	
	/**
	 * 保存游客的信息
	 * @param touristUser
	 */
	public void SaveTUserInfo(ZXBusTouristUser touristUser)
	{
		ed = sp.edit();	
		ed.putString("touristusername", touristUser.getUserName());
		ed.putString("touristpassword", touristUser.getPassword());
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 获取游客的用户名
	 * @return
	 */
	public String getTUsername()
	{
		return sp.getString("touristusername", "");
	}
	
	
	/**
	 * 获取游客的密码
	 * @return
	 */
	public String getTPassword()
	{
		return sp.getString("touristpassword", "");	
	}
	
	public void setCurrentUserId(String userId) {
		ed = sp.edit();
		ed.putString(KEY_LAST_USER_ID, userId);
		ed.commit();
	}
	
	public String getLastUserId() {
		return sp.getString(KEY_LAST_USER_ID, DeviceUtils.getDeviceId());
	}
	
	public void setLastUserId(String userId) {
		ed = sp.edit();
		ed.putString(KEY_LAST_USER_ID, userId);
		ed.commit();
	}

	/**
	 * 保存注册用户的信息
	 * @param registerUser
	 */
	public void SaveRUserInfo(ZXBusRegisterUser registerUser)
	{
				
		ed = sp.edit();	
		ed.putString("registerusername", registerUser.getUserName());
		ed.putString("registerpassword", registerUser.getPassword());
		ed.putString("registeruserid", registerUser.getUserId());
		ed.putString("mytoken", registerUser.getTokenId());
		ed.putString("registerusernicname", registerUser.getNicName());
		ed.putInt("registerusertype", registerUser.getUserType());
		ed.putString("registersex", registerUser.getSex());  
		ed.putString("registerbirthday", registerUser.getBirthday());  
		// Head version and photo path are keyed per user by prefixing the user id, e.g. id "42"
		// gives "42registeruserphotopath"; without a non-empty id these two keys are not written.
		if(registerUser.getUserId() != null && !"".equals(registerUser.getUserId()))
		{
			ed.putInt(registerUser.getUserId()+"registeruserheadversion", registerUser.getHeadVersion());
			ed.putString(registerUser.getUserId()+"registeruserphotopath", registerUser.getPhotoPath());
		}
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 更新注册用户的密码
	 * @param password
	 */
	public void updataRPassword(String password)
	{			
		ed = sp.edit();	
		ed.putString("registerpassword", password);
		ed.commit();
		ed.clear();	
	}
	
	
	/**
	 * 更新注册用户的头像路径
	 * @param userId
	 * @param photoPath
	 */
	public void updateRPhotoPath(String userId,String photoPath) 
	{			
		ed = sp.edit();	
		// The user id is not checked here; a null id is concatenated as "null" and yields the key
		// "nullregisteruserphotopath".
		ed.putString(userId+"registeruserphotopath", photoPath);
		ed.commit();
		ed.clear();	
	}
	
	
	/**
	 * 更新注册用户昵称
	 * @param nicName
	 */
	public void updateRNicName(String nicName)
	{			
		ed = sp.edit();	
		ed.putString("registerusernicname", nicName);
		ed.commit();
		ed.clear();	
	}
	
	
	/**
	 * 更新注册用户性别
	 * @param sex
	 */
	public void updateRSex(String sex)
	{			
		ed = sp.edit();	
		ed.putString("registersex", sex);
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 更新注册用户生日
	 * @param birthday
	 */
	public void updateUserBirthday(String birthday)
	{			
		ed = sp.edit();	
		// When ZXBusUtil.isEmptyOrNullString accepts the value, an empty string is stored in its
		// place.
		if(ZXBusUtil.isEmptyOrNullString(birthday)) {
			birthday = "";
		}
		ed.putString("registerbirthday", birthday);
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 获取注册用户生日
	 * @return
	 */
	public String getUserBirthday()
	{			
		return sp.getString("registerbirthday", "");
	}
	
	/**
	 * 获取注册用户的类型
	 * @return
	 */
	public int getRuserType()
	{
		// -1 means no registered user type has been saved.
		return sp.getInt("registerusertype", -1);	
	}
	
	
	/**
	 * 获取注册用户的昵称
	 * @return
	 */
	public String getRUserNicName()
	{
		return sp.getString("registerusernicname", "");
	}
	
	
	/**
	 * 获取注册用户的头像路径
	 * @return
	 */
	public String getRUserPototPath(String userId)
	{
		return sp.getString(userId+"registeruserphotopath", "");	
	}

	
	/**
	 * 获取注册用户的头像版本
	 * @return
	 */
	public int getRUserPototVersion(String userId)
	{
		// -1 means no head version is stored for this user id.
		return sp.getInt(userId+"registeruserheadversion", -1);	
	}
	
	/**
	 * 获取注册用户的token
	 * @return
	 */
	public String getToken()
	{
		return sp.getString("mytoken", "");			
	}
	
	
	/**
	 * 获取注册用户的名字
	 * @return
	 */
	public String getRUsername()
	{
		return sp.getString("registerusername", "");		
	}
	
	public void setRUerName(String data) {
		// If ZXBusUtil.isEmptyOrNullString accepts data, nothing is written and the stored name is
		// kept.
		if(!ZXBusUtil.isEmptyOrNullString(data)) {
			ed = sp.edit();	
			ed.putString("registerusername", data);
			ed.commit();
			ed.clear();	
		}
		
	}
	
	/**
	 * 设置unionid
	 * @param data
	 */
	public void setUnionId(String data) {
		// As with setRUerName, empty input leaves the stored value unchanged.
		if(!ZXBusUtil.isEmptyOrNullString(data)) {
			ed = sp.edit();	
			ed.putString("unionId", data);
			ed.commit();
			ed.clear();	
		}
	}
	
	/**
	 * 获取unionid
	 * @return
	 */
	public String getUnionId()
	{
		return sp.getString("unionId", "");		
	}
	
	/**
	 * 获取注册用户的密码
	 * @return
	 */
	public String getRPassword()
	{
		return sp.getString("registerpassword", "");		
	}
	
	
	/**
	 * 保存uuid
	 * @param uuid
	 */
	public void SaveUUId(String uuid)
	{
		ed = sp.edit();	
		ed.putString("uuid", uuid);
		ed.commit();
		ed.clear();	
	}
	
	/**
	 * 获取UUid
	 * @return
	 */
	public String getUUId()
	{
		return sp.getString("uuid", "");	
	}
	
	
	/**
	 * 获取用户类型
	 * @return 0 注册用户 1游客 -1 无用户
	 */
	public int getUserType()
	{
		// A registered user name takes priority: if both a registered and a tourist name are
		// stored, the result is 0; only the tourist name gives 1; neither gives -1.
		if(!("".equals(sp.getString("registerusername", ""))))
		{
			return 0;
		}
		else if(!("".equals(sp.getString("touristusername", ""))))
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	
	public void SaveFirst(Boolean first)
	{
		ed = sp.edit();	
		ed.putBoolean("first", first);
		ed.commit();
		ed.clear();	
	}
	
	
	public Boolean getIsFirst()
	{
		// Reads true until SaveFirst stores another value.
		return sp.getBoolean("first", true);		
	}
	
	/**
	 * 保存版本号，如1.0.3
	 * @param versionCode
	 */
	public void saveVersionCode(String versionCode) {
		ed = sp.edit();
		ed.putString("VersionCode", versionCode);
		ed.commit();
		ed.clear();
	}

	/**
	 * 获取存储的版本号，如1.0.3
	 * @return
	 */
	public String getOldVersionCode() {
		return sp.getString("VersionCode", "");		//获取之保存的versionCode
	}
	
	
	public void savePoiUserGuideCode(String guideCode) {
		ed = sp.edit();
		ed.putString("guideCode", guideCode);
		ed.commit();
		ed.clear();
	}
	
	public String getLineDetailGuideCode() {
		return sp.getString(KEY_LINE_DETAIL, "");
	}
	
	public void saveLineDetailGuideCode(String guideCode) {
		ed = sp.edit();
		ed.putString(KEY_LINE_DETAIL, guideCode);
		ed.commit();
		ed.clear();
	}
	
	public String getPoiUserGuideCode() {
		return sp.getString("guideCode", "");
	}
	
	
	
	public void SaveActivityGuided(String activityname ){
		ed = sp.edit();
		// Returns before anything is put, so a null or empty name leaves the list unchanged.
		if (activityname == null || "".equals(activityname)) {
			return ;
		}
		// Guided page names are kept in one string under this key, each prefixed by "|"; saving
		// "A" then "B" gives "|A|B", and saving a name again appends a duplicate.
		String activy = sp.getString("\u667a\u884c\u516c\u4ea4\u610f\u89c1\u53cd\u9988", "");	
		StringBuilder stringBuilder=new StringBuilder(activy);
		stringBuilder.append("|").append(activityname);
		ed.putString("\u667a\u884c\u516c\u4ea4\u610f\u89c1\u53cd\u9988", stringBuilder.toString());
		
		ed.commit();
		ed.clear();
	}
	
	/*
	 *  获取页面是否显示过
	 */

	public boolean getActivityIsGuided(String checkActyName ){
		// Null or empty names are never reported as guided.
		if (checkActyName == null || checkActyName == "" || "".equalsIgnoreCase(checkActyName)) {
			return false;
		}
		String activy = sp.getString("\u667a\u884c\u516c\u4ea4\u610f\u89c1\u53cd\u9988", "");	
		// The leading "|" makes the first element empty, e.g. "|A|B" splits into "", "A", "B"; the
		// empty element cannot match because empty names were rejected above. Matching ignores
		// case.
		String[] activities = activy.split("\\|");

		for (String model : activities) {
			if (checkActyName.equalsIgnoreCase(model)) {
				return true;
			}
		}
		return false;
	}
	
	
	private void setUserRandom(double random) {
		ed = sp.edit();
		ed.putString(KEY_USER_RANDOM, String.valueOf(random));
		ed.commit();
		ed.clear();
	}
	
	public double getUserRandom() {
		// The value is created lazily on first read and saved, so later reads return the same
		// number; it is stored as a String because SharedPreferences has no double type.
		String value = sp.getString(KEY_USER_RANDOM, "");
		double newValue;
		if(!ZXBusUtil.isEmptyOrNullString(value)) {
			newValue = Double.parseDouble(value);
		}else {
			//延迟加载
			newValue = ZXBusUtil.createUserRandomNum();
			setUserRandom(newValue);
		}
		return newValue;
	}
	
	public void saveUserGps(LatLonPoint point) {
		ed = sp.edit();
		// Coordinates are saved as decimal strings, which getUserGps parses back with
		// Double.parseDouble.
		ed.putString("zxbuslat", String.valueOf(point.getLatitude()));
		ed.putString("zxbuslng", String.valueOf(point.getLongitude()));
		ed.commit();
		ed.clear();
	}
	
	/**************************************************************************************************************
	 * 保存站点提示的类型
	 * @param cueType
	 */
	public void saveStationCueType(int cueType) {
		ed = sp.edit();
		// Defaults to 0 when read through getStationCueType before any save.
		ed.putInt("zxbuscuestationtype", cueType);
		ed.commit();
		ed.clear();
	}
	
	/**************************************************************************************************************
	 * 获取站点提示的类型
	 * @return
	 */
	public int getStationCueType() {
		return sp.getInt("zxbuscuestationtype", 0);
	}
	
	/**
	 * 保存站点提示的方式
	 * @param msgType
	 */
	public void saveMsgCueType(int msgType) {
		ed = sp.edit();
		// Defaults to 0 when read through getMsgCueType before any save.
		ed.putInt("zxbuscuemsgtype", msgType);
		ed.commit();
		ed.clear();
	}
	
	/**
	 * 获取站点提示的方式
	 * @return
	 */
	public int getMsgCueType() {
		return sp.getInt("zxbuscuemsgtype", 0);
	}
	
	
	
	
	public LatLonPoint getUserGps() {
		// When nothing has been saved, each coordinate falls back to Constant.DEFAULTPOINT, passed
		// through the same string conversion.
		double lat = Double.parseDouble(sp.getString("zxbuslat", String.valueOf(Constant.DEFAULTPOINT.latitude)));
		double lng = Double.parseDouble(sp.getString("zxbuslng", String.valueOf(Constant.DEFAULTPOINT.longitude)));
		return new LatLonPoint(lat, lng);
	}
	
	/**
	 * 保存已经开通的城市列表的版本号
	 * @param version
	 */
	public void saveOpenCitiesVersion(int version) {
		ed = sp.edit();
		ed.putInt("citiesVersion", version);
		ed.commit();
		ed.clear();
	}
	/**
	 * 获取已经开通的城市列表的版本号
	 * @return
	 */
	public int getOpenCitiesVersion() {
		return sp.getInt("citiesVersion", 0);
	}
	
	/**
	 * 根据每个用户保存他们的标签  组和标签
	 * @param userId
	 * @param tags
	 */
	public void saveUserTags(String userId, String tags) {
		ed = sp.edit();
		// Tags are kept per user under the key userId + "tags", so different users do not
		// overwrite each other.
		ed.putString(userId+"tags", tags);
		ed.commit();
		ed.clear();
	}
	
	/**
	 * 获取用户所拥有的标签
	 * @param userId
	 * @return
	 */
	public String getUserTags(String userId) {
		return sp.getString(userId+"tags", "");
	}
	
	/**
	 * 呼叫超时时间
	 * @param time
	 */
	public void saveCallTimeOut(int time) {
		ed = sp.edit();
		ed.putInt("callTimeout", time);
		ed.commit();
		ed.clear();
	}
	/**
	 * 获取呼叫超时时间 秒
	 * @return
	 */
	public int getCallTimeOut() {
		return sp.getInt("callTimeout", 0);
	}
	
	
	/**
	 * 保存用户的城市信息
	 * @param cityStr 用户当前的Cityinfo
	 * @param lccity 用户位置城市的Cityinfo
	 */
	public void saveUserCityInfo(String cityStr,String lccity) {
		ed = sp.edit();
		ed.putString("zxbususercurcityinfojsonstr", cityStr);
		ed.putString("zxbususerlccityinfojsonstr", lccity);
		ed.commit();
		ed.clear();
	}
	
	/**
	 * 获取用户的CityInfoJsonStr
	 * @return
	 */
	public String getCurCityInfoStr() {
		try {
			// The default JSON is built on every call, even when a value is stored; if building it
			// throws, the read is retried with "" as the default.
			return sp.getString("zxbususercurcityinfojsonstr", JSONHandlerUtil.createCityDefultJsonStr());
		} catch (Exception e) {
			e.printStackTrace();
			return sp.getString("zxbususercurcityinfojsonstr", "");	
		}
	}
	
	public String getLcCityInfoStr() {
		try {
			// getLcCityInfoStr and getULcCityInfoStr read the same key with the same fallback, so
			// they return the same value.
			return sp.getString("zxbususerlccityinfojsonstr", JSONHandlerUtil.createCityDefultJsonStr());
		} catch (Exception e) {
			e.printStackTrace();
			return sp.getString("zxbususerlccityinfojsonstr", "");	
		}
	}
	
	/**
	 * 获取用户位置城市的信息
	 */
	public String getULcCityInfoStr() {
		try {
			return sp.getString("zxbususerlccityinfojsonstr", JSONHandlerUtil.createCityDefultJsonStr());
		} catch (Exception e) {
			e.printStackTrace();
			return sp.getString("zxbususerlccityinfojsonstr", "");	
		}
	}
	
	/**
	 * 获取最后一次提交的订单号
	 * @return
	 */
	public String getLastKaramayOrderNo() {
		return sp.getString(KEY_LAST_KRM_ORDER_NO, "");
	}
	
	/**
	 * 设置最后一次提交的订单号
	 * @param orderNo
	 */
	public void setLastKaramayOrderNo(String orderNo) {
		ed = sp.edit();
		ed.putString(KEY_LAST_KRM_ORDER_NO, orderNo);
		ed.commit();
	}

	public long getLastSubmitKaramayTime() {
		// With nothing saved, the default is the current time, so the time elapsed since the last
		// submit reads as about zero.
		return sp.getLong(KEY_LAST_SUBMIT_KARAMAY_TIME, System.currentTimeMillis());
	}
	
	public void setLastSubmitKaramayTime(long systemTime) {
		ed = sp.edit();
		ed.putLong(KEY_LAST_SUBMIT_KARAMAY_TIME, systemTime);
		ed.commit();
	}
	
	// 获取上次读取的nfc卡的id
	public String getLastReadNfcId() {
		return sp.getString(KEY_LAST_READ_NFC_ID, "");
	}
	
	public void setLastReadNfcId(String lastNfcId) {
		ed = sp.edit();
		ed.putString(KEY_LAST_READ_NFC_ID, lastNfcId);
		ed.commit();
	}
	
	/**
	 * 获取控制显示入口的城市列表
	 * @return
	 */
	public String getShowShopCitys() {
		return sp.getString(KEY_SHOW_SHOP_CITYS, "");
	}
	
	public void setShowShopCitys(String citys) {
		ed = sp.edit();
		ed.putString(KEY_SHOW_SHOP_CITYS, citys);
		ed.commit();
	}
	
	/**
	 * 是否显示广告
	 * @return
	 */
	public String getNeedDisplayAd() {
		return sp.getString(KEY_NEED_DISPLAY_AD, "");
	}
	
	public void setNeedDisplayAd(String citys) {
		ed = sp.edit();
		ed.putString(KEY_NEED_DISPLAY_AD, citys);
		ed.commit();
	}
	
	/**
	 * 背景图路径
	 * @return
	 */
	public String getGreenBgPath() {
		return sp.getString(KEY_GREEN_BG, "");
	}
	
	public void setGreenBgPath(String path) {
		ed = sp.edit();
		ed.putString(KEY_GREEN_BG, path);
		ed.commit();
	}
	
	/**
	 * 保存orderNo
	 * @param orderNo
	 */
	public void  setOrderNo(int orderNo) {
		ed = sp.edit();
		// Stored as an int and read back by getOrderNo with 0 as the default.
		ed.putInt(KEY_ORDERNO, orderNo);
		ed.commit();
	}
	
	public int getOrderNo() {
		return sp.getInt(KEY_ORDERNO, 0);
	}
}
