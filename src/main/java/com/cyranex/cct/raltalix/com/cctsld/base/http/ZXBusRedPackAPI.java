/*
 * Sends the app's red-packet, merchant and start-page requests to remote HTTP endpoints and turns
 * the JSON replies into EventBus events or into calls on CityManager. Each static method builds a
 * RequestParams, either from HttpUtils.getBaseParams or from getBaseRequestParams, which adds the
 * logged-in user's token, id, account type and device id. It then posts the params with a loopj
 * client and handles the reply in an anonymous callback. Methods on a SyncHttpClient block the
 * calling thread until their callback has run, so they belong off the Android main thread, while
 * AsyncHttpClient methods return at once. Events reach only subscribers already registered on
 * EventBus.getDefault() when the reply arrives, and two methods build URL strings without sending
 * anything.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.MerchantEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.RefuseRedPackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusCheckRedPackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusDeleteRedPackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetActivityPropertiesEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusOpenRedPackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusQueryRedPackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ShopsInfo;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.StartPageAD;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRedPackModel;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;
import com.cyranex.cct.raltalix.com.cctsld.manger.CityManager;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.MasterManager;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every method is static and the only field is the log tag, so callers
 * invoke ZXBusRedPackAPI.method(...) without creating an object.
 */
public class ZXBusRedPackAPI implements ZXBusApis.MerchantApi {


    /**
     * Tag passed to ZXBusLog and android.util.Log by the methods that log under this class name;
     * other methods log under "zxbuslog" instead.
     */
    private static final String TAG = "ZXBusRedPackAPI";

    /**
     *创建红包活动
     */
    public static void createRedPackActivity(Map<String,String> pare){
        // Each red-pack endpoint URL is REDPACK_URL followed directly by the endpoint name, with
        // no separator added here.
        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"create_redpack_activity";

        // A fresh client is made per call; the request runs in the background and this method
        // returns before any reply.
        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        // A null map throws NullPointerException here, before any request is made.
        Set<Map.Entry<String, String>> sets = pare.entrySet();
        for (Map.Entry<String ,String > entry : sets){
           // add, unlike put, keeps an earlier value under the same key, so a caller key that
           // getBaseParams already set is sent with both values.
           if(entry != null)
               mRp.add(entry.getKey(),entry.getValue());
        }
        // Both callbacks are empty, so this call posts no event and its caller gets no reply.
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }


    public static void queryRedPackActivityById(String user,String id){

        // Either value missing or empty ends the call without a request or an event.
        if(ZXBusUtil.isEmptyOrNullString(user)||ZXBusUtil.isEmptyOrNullString(id)){
            return;
        }

        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"query_redpack_activity_by_id";

        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        mRp.add("userId",user);
        mRp.add("activityId",id);
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });

    }

    public static void getRedPack(String user,String actId,String orderNo){

        // The user id, activity id and order number must all be non-empty; otherwise nothing is
        // sent.
        if(ZXBusUtil.isEmptyOrNullString(user)||ZXBusUtil.isEmptyOrNullString(actId)||ZXBusUtil.isEmptyOrNullString(orderNo)){
            return;
        }
        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"get_redpack";

        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        mRp.add("userId",user);
        mRp.add("activityId",actId);
        mRp.add("orderNo",orderNo);
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });

    }

    /**
     * 打开红包
     * @param cityId 城市id
     * @param redPackId 红包id
     */
    public static void openRedPack(int cityId, final String redPackId) {
        // An empty or null id returns without posting anything, so a subscriber waiting for
        // ZXBusOpenRedPackEvent receives nothing.
        if (ZXBusUtil.isEmptyOrNullString(redPackId)) {
            return;
        }

        String url = ZXBusUrlConfig.REDPACK_URL + "open_redpack";
        // Uses the client supplied by HttpUtils rather than a new one, unlike the methods above.
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();

        Map<String, String> param = new HashMap<>();
        param.put("cityId", String.valueOf(cityId));
        param.put("redPackId", String.valueOf(redPackId));

        // Example: cityId 12 and redPackId "r7" become a map with cityId "12" and redPackId "r7",
        // to which getBaseRequestParams adds app_token, userId, userType and equipment from the
        // current session.
        RequestParams mRp = getBaseRequestParams(param);
        // Logs the URL followed by the rendered params, including the session fields.
        ZXBusLog.d(TAG, "open_redpack" + " url " + url + mRp.toString());
        httpClient.post(url, mRp,new ZXBusResponseHandler("open_redpack"){
            @Override
            public void onSuccess(int statusCode ,ZXHttpResponse response) throws JSONException {
                String str = redPackId;
                int status = response.getStatus();
                JSONObject response_data = new JSONObject(response.getData());
                // getInt throws JSONException when returnCode is absent, and onSuccess declares
                // that exception instead of catching it, so no event is built here on that path.
                int returnCode = response_data.getInt("returnCode");
                // The reply's redPackId takes precedence, and the argument is kept only when the
                // data has no such key, which is why redPackId is final and captured by this
                // callback.
                str = response_data.optString("redPackId", redPackId);
                // Missing flags default to 1, so a reply holding only returnCode 0 yields isBind,
                // isWriteAge and isSubscribe all equal to 1.
                int isBind = response_data.optInt("isBind",1);
                int isWriteAge = response_data.optInt("isWriteAge",1);
                int isSubscribe = response_data.optInt("isSubscribe",1);
                if (returnCode == 0){
                    ZXBusUtil.isEmptyOrNullString(str);
                }
                ZXBusOpenRedPackEvent event = new ZXBusOpenRedPackEvent(
                        status,returnCode, str,isBind,isWriteAge,isSubscribe);
                EventBus.getDefault().post(event);

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                // A transport failure posts the two-argument event, with status and return code
                // both 1 and no id or flags.
                ZXBusOpenRedPackEvent event = new ZXBusOpenRedPackEvent(1,1);
                EventBus.getDefault().post(event);
            }
        });

    }


    /**
     *
     * @param redPackId 红包id
     */
    public static void refuseRedPack(final String redPackId) {
        if (ZXBusUtil.isEmptyOrNullString(redPackId)) {
            return;
        }
        String url = ZXBusUrlConfig.REDPACK_URL + "refuse_redpack";
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();


        Map<String, String> param = new HashMap<>();
        param.put("redPackId", redPackId);
        httpClient.post(url, getBaseRequestParams(param), new ZXBusResponseHandler("refuse_redpack") {

            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                // -1 marks a return code that was never read; it stays -1 whenever the envelope
                // status is not 0.
                int returnCod = -1;
                if (response.getStatus() == 0){
                    JSONObject response_data = new JSONObject(response.getData());
                    returnCod = response_data.getInt("returnCode");
                }
                // Example: status 0 with data {"returnCode":3} posts (0, 3), while status 2 posts
                // (2, -1) without parsing the data.
                RefuseRedPackEvent event = new RefuseRedPackEvent(response.getStatus(), returnCod);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                // On failure the HTTP status code itself fills the status slot; for example, a 500
                // reply posts (500, -1).
                RefuseRedPackEvent event = new RefuseRedPackEvent(i, -1);
                EventBus.getDefault().post(event);
            }
        });
    }


    /**
     *  删除个人红包
     * @param redPackId 红包id
     */
    public static void deleteRedPack(final String redPackId) {
        if (ZXBusUtil.isEmptyOrNullString(redPackId)) {
            return;
        }
        // Follows the same flow as refuseRedPack against del_redpack, posting
        // ZXBusDeleteRedPackEvent with -1 for an unread return code.
        String url = ZXBusUrlConfig.REDPACK_URL + "del_redpack";
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();
        Map<String, String> param = new HashMap<>();
        param.put("redPackId", redPackId);
        httpClient.post(url, getBaseRequestParams(param), new ZXBusResponseHandler("del_redpack") {

            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                int returnCod = -1;
                if (response.getStatus() == 0){
                    JSONObject response_data = new JSONObject(response.getData());
                    returnCod = response_data.getInt("returnCode");
                }

                ZXBusDeleteRedPackEvent event = new ZXBusDeleteRedPackEvent(response.getStatus(),returnCod);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                ZXBusDeleteRedPackEvent event = new ZXBusDeleteRedPackEvent(i,-1);
                EventBus.getDefault().post(event);
            }
        });
    }

    public static void queryMyselfRedPackActivity(String userId,int orderNo){
        // Only the user id is checked; orderNo is an int and is always sent.
        if(ZXBusUtil.isEmptyOrNullString(userId)){
            return;
        }
        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"query_myself_redpack_activity";

        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        mRp.add("userId",userId);
        // The int is sent as decimal text, so 5 goes out as "5".
        mRp.add("orderNo",""+orderNo);
        // With empty callbacks the reply is dropped and no event follows.
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }

    public static void queryRedPackJionUser(String userId,String actId){
        // Both the user id and the activity id must be non-empty before anything is sent.
        if(ZXBusUtil.isEmptyOrNullString(userId)||ZXBusUtil.isEmptyOrNullString(actId)){
            return;
        }
        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"query_redpack_activity_join_user";

        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        mRp.add("userId",userId);
        mRp.add("activityId",actId);
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }

    /**
     * Sends no user fields of its own, only what getBaseParams supplies plus the city id.
     */
    public static void queryRedPackMoneyBags(int cityId){
        String BASE_URL = ZXBusUrlConfig.REDPACK_URL+"query_redpack_activity_join_user";

        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams mRp = HttpUtils.getBaseParams();
        // The city id travels under the key "where", as decimal text.
        mRp.add("where",""+cityId);
        http.post(BASE_URL, mRp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }


    public static void getSupplierRedPack(String userId,int userType,int cityId,String moblie) {
       // Only the mobile number is checked, and it is not itself sent; userId and userType appear
       // only in the log line below.
       if (ZXBusUtil.isEmptyOrNullString(moblie)){
           return;
       }
        ZXBusLog.e("zxbuslog"," 请求是否有红包：userId "+userId + " userType " + userType);
        // Blocking client: the callbacks run on the calling thread before this method returns.
        SyncHttpClient httpClient = new SyncHttpClient();
        String mUrl = ZXBusUrlConfig.REDPACK_URL + "get_supplier_redpack";

        Map<String, String> param = new HashMap<>();
        param.put("cityId", String.valueOf(cityId));
        // The identity fields in this request come from MasterManager through
        // getBaseRequestParams, not from the userId and userType arguments.
        RequestParams mRp = getBaseRequestParams(param);
        // The 5000 ms timeout bounds how long each connect or read can hold the calling thread.
        httpClient.setTimeout(5000);
        ZXBusLog.e("zxbuslog", " 请求是否有红包：url" + mUrl + mRp.toString());
        httpClient.post(mUrl, mRp, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers , final String responseString) {
                ZXBusLog.e("zxbuslog", "检测是否有免费公交活动" + responseString);
                try {
                    JSONObject json = new JSONObject(responseString) ;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // A failure is only logged, and this method posts no event on either outcome.
                ZXBusLog.e("zxbuslog", "连接不到服务器 " + responseString, e);

            }


        });



    }

    /**
     * 获取添加参数实例
     *
     * @param param
     * @return
     */
    private static RequestParams getBaseRequestParams(Map<String, String > param) {
        // Copying into a TreeMap sorts the keys alphabetically, which is the order the log line
        // below prints; the caller's map is left unchanged.
        SortedMap<String,String> sortedMap = new TreeMap<>(param);

        // The four session fields are put after the caller's entries, so a caller key with the
        // same name, such as userId, is overwritten by the session value.
        sortedMap.put("app_token",MasterManager.getTokenId());
        sortedMap.put("userId", MasterManager.getUserId());
        sortedMap.put("userType", String.valueOf(MasterManager.getAccountType()));
        sortedMap.put("equipment", DeviceUtils.getDeviceId());
        // Example: a map holding orderNo and status ends up with the keys app_token, equipment,
        // orderNo, status, userId, userType.
        RequestParams params = new RequestParams(sortedMap);
        // Logs key names only, not their values.
        ZXBusLog.d(TAG, " map   " + Arrays.toString(sortedMap.keySet().toArray()));
        return params;
    }

    public static void receiveFreeBusPare(int redPackActivityId, String userId){

        if(ZXBusUtil.isEmptyOrNullString(userId)){
            return;
        }
    }

    /**
     * 获取红包bean
     * @param barId
     * @param status
     */
    public static void queryRedPack(String userId,int barId,int status){
        // Blocks the calling thread for up to the 60 s timeout set below; the result event is
        // posted from that thread before this method returns.
        SyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.REDPACK_URL+"query_red_pack";
        RequestParams rp = HttpUtils.getBaseParams();
        rp.add("userId",userId);
        rp.add("orderNo",""+barId);
        rp.add("status",""+status);

        client.setTimeout(60*1000);
        client.post(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Logs the raw reply body before any parsing.
                Log.e("zxbuslog",s);
                // These defaults survive whenever parsing stops early; for example, {"status":0}
                // with no data leaves status 0, code 1 and an empty list, because
                // getJSONObject("data") throws before returnCode is read.
                int code = 1;
                int status = 0;
                List<ZXBusRedPackModel> list = new ArrayList<ZXBusRedPackModel>();
                try {
                    JSONObject json = new JSONObject(s);
                    status = json.getInt("status");
                    JSONObject data = json.getJSONObject("data");
                    code = data.getInt("returnCode");
                    // A null or absent redPackList keeps the empty list created above instead of a
                    // null one.
                    if(!data.isNull("redPackList")){
                        list = JSONHandlerUtil.parseRedPackModels(data.getJSONArray("redPackList").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ZXBusQueryRedPackEvent mEvent = new ZXBusQueryRedPackEvent(status,code,list);
                EventBus.getDefault().post(mEvent);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                // A failure posts status 1, code 1 and a null list, so subscribers must handle a
                // null list as well as an empty one.
                ZXBusQueryRedPackEvent mEvent = new ZXBusQueryRedPackEvent(1,1,null);
                EventBus.getDefault().post(mEvent);
            }
        });
    }


    /**
     * Overload that takes the identity from getBaseRequestParams instead of a passed userId, calls
     * query_redpack, and reads the list from rList; otherwise it parses and posts like the
     * three-argument version.
     */
    public static void queryRedPack(int barId,int status) {
        // No timeout is set here, so it is whatever the client from HttpUtils.getSyncClient
        // carries.
        SyncHttpClient httpClient = HttpUtils.getSyncClient();
        String mUrl = ZXBusUrlConfig.REDPACK_URL + "query_redpack";

        Map<String, String> param = new HashMap<>();
        param.put("orderNo", String.valueOf(barId));
        param.put("status", String.valueOf(status));
        RequestParams mRp = getBaseRequestParams(param);
        ZXBusLog.d(TAG, " query_redpack url " + mUrl + mRp);
        httpClient.post(mUrl, mRp , new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers , final String responseString) {
                ZXBusLog.d(TAG, " query_redpack success " + responseString);
                int returnCode = 1;
                int status = 0;
                // As in the other overload, an unparsable body still posts an event, with status
                // 0, code 1 and an empty list unless parsing got further.
                List<ZXBusRedPackModel> list = new ArrayList<ZXBusRedPackModel>();
                try {
                    JSONObject json = new JSONObject(responseString);
                    status = json.getInt("status");
                    JSONObject data = json.getJSONObject("data");
                    returnCode = data.getInt("returnCode");
                    if(!data.isNull("rList")){
                        list = JSONHandlerUtil.parseRedPackModels(data.getJSONArray("rList").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ZXBusQueryRedPackEvent mEvent = new ZXBusQueryRedPackEvent(status,returnCode,list);
                EventBus.getDefault().post(mEvent);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                ZXBusLog.e(TAG, " query_redpack failure " + responseString,e);
                // Failure posts the same (1, 1, null) event as the other overload.
                ZXBusQueryRedPackEvent mEvent = new ZXBusQueryRedPackEvent(1,1,null);
                EventBus.getDefault().post(mEvent);
            }


        });
    }


    /**
     * 获取活动属性
     */
    public static void getActivityProperties(String user_id,String appkey,String equipmentId) {
        // Both the user id and the app key must be non-empty, and with either missing no event is
        // posted; equipmentId is sent without a check.
        if(ZXBusUtil.isEmptyOrNullString(user_id)||ZXBusUtil.isEmptyOrNullString(appkey)){
            return;
        }
        SyncHttpClient httpClient = new SyncHttpClient();
        // This endpoint sits under USER_URL rather than REDPACK_URL, and its path begins with a
        // slash.
        String mUrl = ZXBusUrlConfig.USER_URL + "/api/get_activities_properties";

        String versionCode = ZXBusUtil.getVersionCode();//当前版本号;

        RequestParams mRp = HttpUtils.getBaseParams();
        mRp.add("userId",user_id);
        // sysType is always sent as "0".
        mRp.add("sysType",""+0);
        mRp.add("clientId",appkey);
        mRp.add("clientVer",versionCode);
        mRp.add("equipmentId",equipmentId);
        mRp.add("mobile_version", ZXBusUtil.getClientParameter());
        Log.e("zxbuslog",user_id +" 版本号："+versionCode +"umeng"+appkey+" ,设备号："+equipmentId);
        // A 10 s timeout, during which the calling thread is held.
        httpClient.setTimeout(10*1000);
        ZXBusLog.d(TAG, " getActivityProperties url " + mUrl +mRp.toString());
        httpClient.post(mUrl, mRp  , new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String responseString){
                Log.e("zxbuslog", "getActivityProperties success " + responseString);
                List<String> cities = new ArrayList<>();
                try {
                    JSONObject mResult = new JSONObject(responseString);

                    // Unlike the handlers that read returnCode under data, this reply carries
                    // returnCode at its top level.
                    int code = mResult.getInt("returnCode");

                    int androidRedPack = 0;
                    // Only code 0 reads the activ block; any other code is posted with
                    // androidRedPack 0 and an empty city list.
                    if(code == 0){//获取数据
                        JSONObject mActivity = mResult.getJSONObject("activ");
                        androidRedPack = mActivity.getInt("androidRedPack");
                        String city = mActivity.getString("redPackCity");
                        int ht = mActivity.getInt("ht");
                        // ht is read in seconds and saved in milliseconds through
                        // ZXBusPreferences; for example, ht 15 saves 15000.
                        new ZXBusPreferences(App.getInstance()).saveCallTimeOut(ht*1000);
                        // The redPackCity string is turned into a list of city codes by
                        // ZXBusUtil.parseCityCodes.
                        cities = ZXBusUtil.parseCityCodes(city);
                    }
                    ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(code, androidRedPack, cities);
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing key or a malformed body lands here and posts code 1 with a null
                    // list, the same event onFailure sends.
                    ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(1, 0, null);
                    EventBus.getDefault().post(event);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

                ZXBusLog.e("zxbuslog", "getActivityProperties failure："+responseString,e);
                ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(1, 0, null);
                EventBus.getDefault().post(event);
            }
        });

    }

    public static void updateUserShare(String userId){

        if(ZXBusUtil.isEmptyOrNullString(userId)){
            return;
        }
        // Blocks for up to the 10 s timeout set below.
        SyncHttpClient httpClient = new SyncHttpClient();
        String url = ZXBusUrlConfig.REDPACK_URL+"update_share";
        RequestParams rp = HttpUtils.getBaseParams();
        rp.add("userId",userId);

        httpClient.setTimeout(10*1000);
        // The reply is only logged and a failure is ignored, so callers get no result from this
        // call.
        httpClient.post(url, rp, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e("分享结果",s);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 检测红包是否有效
     * @param userId
     * @param redPackId
     */
    public static void checkRedPack(String userId,String redPackId){

        SyncHttpClient httpClient = new SyncHttpClient();
        String url = ZXBusUrlConfig.REDPACK_URL + "check_red_pack";

        RequestParams rp = HttpUtils.getBaseParams();
        rp.add("userId",userId);
        rp.add("redPackId",redPackId);

        // A 60 s timeout, during which the calling thread is held.
        httpClient.setTimeout(60*1000);
        httpClient.post(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e("zxbuslog","检测红包是否有效"+s);
                // Defaults stand for fields never reached: keys are read in the order status,
                // returnCode, isBind, then data status, and the first missing key throws and
                // leaves the rest at their defaults.
                int status=1;
                int code=1;
                int isBind=1;
                int mstatus=0;
                try {
                    JSONObject object = new JSONObject(s);

                    status = object.getInt("status");

                        // Example: {"status":0,"data":{"returnCode":0}} posts (0, 0, 1, 0),
                        // because the read of isBind throws before the data status is reached.
                        JSONObject data = object.getJSONObject("data");
                        code = data.getInt("returnCode");
                        isBind=data.getInt("isBind");
                    // This is the red pack's own status, read from data, and it differs from the
                    // envelope status read above.
                    mstatus=data.getInt("status");
                    Log.e("zxbuslog","返回红包的状态："+mstatus);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ZXBusCheckRedPackEvent event = new ZXBusCheckRedPackEvent(status,code,isBind,mstatus);
                EventBus.getDefault().post(event);

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failure posts the same values as the untouched defaults: status, code and isBind
                // all 1, with red-pack status 0.
                ZXBusCheckRedPackEvent event = new ZXBusCheckRedPackEvent(1,1,1,0);
                EventBus.getDefault().post(event);
            }
        });

    }

    /**
     * 首页获取活动商家列表
     */
    public static void getIndexShops(LatLng mBsw_northEast,LatLng mBsw_southWest,int cityId){
        // Asynchronous: the method returns at once and the handler runs when the reply arrives.
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();

        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "queryMerchantIndex";

        RequestParams params = HttpUtils.getBaseParams();
        // The north-east corner is sent as the left pair and the south-west corner as the right
        // pair.
        params.put("left_longitude",mBsw_northEast.longitude);
        params.put("left_latitude",mBsw_northEast.latitude);
        params.put("right_longitude",mBsw_southWest.longitude);
        params.put("right_latitude",mBsw_southWest.latitude);
        params.put("cityId",cityId);

        ZXBusLog.d(TAG, " url " + mUrl + params);

        httpClient.post(mUrl, params, new ZXBusResponseHandler("queryMerchantIndex") {
            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                JSONObject mCreateResult = new JSONObject(response.getData());
                int returnCode = mCreateResult.getInt("returnCode");
                // An event is posted only for returnCode 0; this handler posts no MerchantEvent
                // for other codes or on failure, so a subscriber waiting for QUERY_MERCHANT_INDEX
                // may receive nothing.
                if (returnCode == 0) {
                    JSONArray jsonArray = mCreateResult.getJSONArray("rList");
                    List<ShopsInfo> shopsInfoList = JSONHandlerUtil.parseShopsInfo(jsonArray);
                    MerchantEvent event = new MerchantEvent(MerchantEvent.Event.QUERY_MERCHANT_INDEX, returnCode);
                    event.setObject(shopsInfoList);
                    EventBus.getDefault().post(event);
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
            }
        });


    }

    public static void getDetailShops(String loginId){
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();

        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "queryMerchantById";

        RequestParams params = HttpUtils.getBaseParams();
        // The city comes from the selected city on the CitiesAndRoadManger singleton; if
        // mSelectedCityModel is null, this line throws NullPointerException before any request is
        // made.
        params.put("cityId",CitiesAndRoadManger.getInstance().mSelectedCityModel.getCityId());
        // The loginId argument is sent under the key "id".
        params.put("id",loginId);

        ZXBusLog.d(TAG, " url " + mUrl + params);

        httpClient.post(mUrl, params, new ZXBusResponseHandler("queryMerchantById") {
            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                JSONObject mCreateResult = new JSONObject(response.getData());
                int returnCode = mCreateResult.getInt("returnCode");

                // Follows the same returnCode 0 rule as getIndexShops; the rModel object is copied
                // into a fresh ShopsInfo by parseShopInfo.
                if (returnCode == 0) {
                    JSONObject jsonObject = mCreateResult.getJSONObject("rModel");

                    ShopsInfo shopsInfo = new ShopsInfo();
                    JSONHandlerUtil.parseShopInfo(jsonObject,shopsInfo );
                    MerchantEvent event = new MerchantEvent(MerchantEvent.Event.QUERY_MERCHANT_BY_ID, returnCode);
                    event.setObject(shopsInfo);
                    EventBus.getDefault().post(event);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);

            }
        });

    }

    /**
     * 获取活动商家详情
     * @param shopId
     */
    public static void getRedpackShopDetail(final String shopId){
        AsyncHttpClient httpClient = HttpUtils.getAsyncClient();
        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "query_merchant";
        RequestParams params = HttpUtils.getBaseParams();
        // The merchant is looked up by merchantId on query_merchant, a different endpoint from the
        // one getDetailShops uses.
        params.put("merchantId", shopId);
        ZXBusLog.d(TAG, " url " + mUrl + params);

        httpClient.post(mUrl, params, new ZXBusResponseHandler("query_merchant") {
            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                JSONObject mCreateResult = new JSONObject(response.getData());
                int returnCode = mCreateResult.getInt("returnCode");

                if (returnCode == 0) {
                    JSONObject jsonObject = mCreateResult.getJSONObject("rModel");

                    ShopsInfo shopsInfo = new ShopsInfo();
                    JSONHandlerUtil.parseShopInfo(jsonObject,shopsInfo );
                    // Setting the id after parsing makes the posted model carry the requested
                    // shopId whatever parseShopInfo wrote, which is why shopId is final.
                    shopsInfo.setShopId(shopId);
                    MerchantEvent event = new MerchantEvent(MerchantEvent.Event.QUERY_REDPACK_MERCHANT_BY_ID, returnCode);
                    event.setObject(shopsInfo);
                    EventBus.getDefault().post(event);
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
            }
        });

    }

    /**
     * 获取展示的商家城市
     */
    public static void getDisplayShopsCitys(){
        // Runs synchronously, so CityManager.onGetDisplayCitys is called on the calling thread
        // before this method returns, and only when returnCode is 0.
        SyncHttpClient httpClient = HttpUtils.getSyncClient();
        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "display_switch";

        RequestParams params = HttpUtils.getBaseParams();

        ZXBusLog.d(TAG, " url " + mUrl + params);
        httpClient.post(mUrl, params ,new ZXBusResponseHandler("display_switch") {
            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                JSONObject mCreateResult = new JSONObject(response.getData());
                if (mCreateResult.getInt("returnCode") == 0) {
                    JSONArray jsonArray = mCreateResult.getJSONArray("rList");
                    // A set drops repeated ids; for example, ids 3, 5, 3 yield {3, 5}, and an
                    // empty rList passes an empty set.
                    Set<Integer> set = new HashSet<>();
                    for (int i = 0; i < jsonArray.length(); i++){
                        set.add(jsonArray.getJSONObject(i).getInt("id"));
                    }
                   CityManager.getInstance().onGetDisplayCitys(set);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
            }
        });
    }


    /**
     * 启动页获取需要展示的广告
     * @param cityId
     */
    public static void queryStartPageAds(int cityId){

        SyncHttpClient httpClient = HttpUtils.getSyncClient();
        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "merchantInStart";
        // Uses a bare RequestParams, so only cityId is sent, without the base params the other
        // merchant calls include.
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        ZXBusLog.d(TAG, " url " + mUrl + params);
        httpClient.post(mUrl, params ,new ZXBusResponseHandler("merchantInStart") {
            @Override
            public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
                JSONObject mCreateResult = new JSONObject(response.getData());
                if (mCreateResult.getInt("returnCode") == 0) {
                    JSONArray jsonArray = mCreateResult.getJSONArray("rList");
                    List<StartPageAD> start_ads  = JSONHandlerUtil.parseStartPageAds(jsonArray);
                    // Hands the parsed ads to CityManager instead of posting an event; nothing is
                    // saved for a non-zero code.
                    CityManager.getInstance().saveDisPlayAd(start_ads);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
            }

        });
    }

    /**
     * 获取需要展示商家的详细网址
     * @param shopId
     * @param cityId
     */
    public static String getDisplayShopsDetailUrl(String shopId,int cityId){

        // Only builds a URL string; no request is sent.
        String mUrl = ZXBusUrlConfig.MERCHANT_URL + "merchantShowById";
        RequestParams params = HttpUtils.getBaseParams();
        params.put("cityId",cityId);
        params.put("id",shopId);
        // RequestParams.toString renders the params as a query string, so the result is the
        // merchantShowById URL, a '?', then the base params, cityId and id joined with '&'.
        return  mUrl+"?"+params ;
    }



    /**
     * 获取分享详情
     * @return
     */
    public static String  getRedPackShareUrl(float price,String icon,String content){
        // This URL is built on ZUES, not on REDPACK_URL or MERCHANT_URL, and the path begins with
        // a slash.
        String mUrl = ZXBusUrlConfig.ZUES + "/mobile/share_redp";
        RequestParams params = new RequestParams();
        // The float is sent as its text form; for example, a price of 2.5 appears as "2.5".
        params.put("totalAmount",price);
        try {
            // The one-argument URLEncoder.encode uses the platform default charset; if anything
            // throws, it is caught below and the URL is still returned with totalAmount.
            params.put("winningWord", URLEncoder.encode(icon));
            params.put("business", URLEncoder.encode(content));
        }catch (Exception e){
            e.printStackTrace();
        }

        return  mUrl+"?"+params  ;
    }


}
