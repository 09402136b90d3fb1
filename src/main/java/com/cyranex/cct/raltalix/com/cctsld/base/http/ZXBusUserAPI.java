/*
 * Wraps the app's user-account HTTP endpoints as static calls, with no instance state. Each method
 * builds a URL from a ZXBusUrlConfig base plus an endpoint path, often with a city id suffix, and
 * fills form parameters, usually starting from HttpUtils.getBaseParams. It then posts or gets
 * through a loopj client and turns the JSON reply into an event on the default EventBus, which is
 * how callers receive results. Local account state is pushed into MasterManager,
 * GreenPointsManager, CityManager or shared preferences before the event is posted. Methods using
 * SyncHttpClient block their caller until the reply is handled.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

import android.net.Uri;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusDownloadUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.data.SharedPreferencesUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.BalanceEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.GreenPointsEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.PayAccountEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.SysNoticeEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusBindInfoEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusBindWXEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusChangeNicknameEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusChangePhoneEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusCommitLineCorrectionEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusCommitSuggestEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusFeedbackModle;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetActivityPropertiesEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetUnionIdEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusLoginEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusLoginOutEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusQueryFeedbackEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusQueryFeedbackOrderNoEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusRegisterCodeEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusRegisterEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusResetPasswordEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusSettingEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusSysEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdateBirthdayEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdatePasswordEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusValidationCodeEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.thread.Dispatcher;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.Md5Util;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenPointsDetail;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenRankingsModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.PayAccount;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.SysNoticeModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.TradeHistoryModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSysInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;
import com.cyranex.cct.raltalix.com.cctsld.manger.CityManager;
import com.cyranex.cct.raltalix.com.cctsld.manger.GreenPointsManager;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.MasterManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智行用户相关接口
 */
public class ZXBusUserAPI {

  /**
   * Log tag passed to ZXBusLog by most of the debug and error lines in this class.
   */
  protected static final String TAG = "ZXBusUserAPI";


  /**
   * Asks the server whether a newer welcome picture exists for the city since lastTime, then
   * downloads it. No event is posted on any path, and network failures are ignored.
   */
  public static void updateWelcomImage(String lastTime, int cityId) {
    String url = ZXBusUrlConfig.USER_UPLOAD_URL + "need_welcome_picture/" + cityId;

    // Null or empty lastTime returns here, before any client is created. The URL built above is
    // then simply discarded.
    if (ZXBusUtil.isEmptyOrNullString(lastTime)) return;

    AsyncHttpClient client = new AsyncHttpClient();
    RequestParams params = new RequestParams();
    params.put("lastTime", lastTime);
    // A 30-second timeout, the same value set on most of the locally created clients in this
    // class.
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, String result) {
        try {
          JSONObject json = new JSONObject(result);
          // The reply's fields sit under the "data" object, and returnCode is read from there. A
          // reply lacking "data" ends in the catch below.
          JSONObject data = json.getJSONObject("data");
          int returnCode = data.getInt("returnCode");
          // Only returnCode 2 starts a download. The lastTime and downloadUrl read here come from
          // the reply and shadow the method's lastTime argument, so the timestamp handed on is the
          // server's.
          if (2 == returnCode) {
            final String lastTime = data.getString("lastTime");
            final String downloadUrl = data.getString("downloadUrl");
            // The download runs on Dispatcher's web thread instead of inside this response
            // callback. It is saved under the fixed name introducePicture.png with -1 passed
            // through as given.
            Dispatcher.runOnWebThread(new Runnable() {
              @Override
              public void run() {
                ZXBusDownloadUtil.downloadImage(downloadUrl, "introducePicture.png", -1, lastTime);
              }
            });
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {

      }
    });

  }

  /**
   * Changes the nickname for the currently selected city. The URL reads
   * CitiesAndRoadManger.getInstance().mSelectedCityModel, so a null selected city makes this line
   * throw NullPointerException before any request. The parameters start from a plain
   * RequestParams, with app_token passed in explicitly rather than taken from the base parameters.
   */
  public static void changeNickname(final String userId, String appToken, final String nickname) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "update_user_nickname/" + CitiesAndRoadManger.getInstance().mSelectedCityModel.getCityId();
    RequestParams requestParams = new RequestParams();
    requestParams.add("userId", userId);
    requestParams.add("nickname", nickname);
    requestParams.add("app_token", appToken);

    client.post(url, requestParams, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        try {
          JSONObject object = new JSONObject(result);
          JSONObject data = object.getJSONObject("data");
          int returnCode = data.getInt("returnCode");
          // The local copy in MasterManager changes only on returnCode 0. The event is posted for
          // every returnCode, so subscribers must check it themselves.
          if (returnCode == 0) {
            MasterManager.updateNiceName(nickname);
          }
          ZXBusChangeNicknameEvent event = new ZXBusChangeNicknameEvent(nickname, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          // A malformed reply and a network failure both produce returnCode -1 with the requested
          // nickname, so subscribers cannot tell them apart.
          ZXBusChangeNicknameEvent event = new ZXBusChangeNicknameEvent(nickname, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int i, Header[] headers, String result, Throwable throwable) {
        ZXBusChangeNicknameEvent event = new ZXBusChangeNicknameEvent(nickname, -1);
        EventBus.getDefault().post(event);
      }
    });
  }


  /**
   * Reports a wrong route for a road and direction, with contact, position and free text. The
   * event is posted on the success, parse-error and failure paths.
   */
  public static void commitLineCorrection(final String userId, int roadId, int direction,
                                          final String cityId, String contact,
                                          double longitude, double latitude, final String content) {

    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "commit_error/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    params.add("roadId", roadId + "");
    params.add("direction", direction + "");
    params.add("cityId", cityId);
    params.add("contact", contact);
    params.add("longitude", longitude + "");
    // Latitude travels under the key exactly as spelled here, "laititude"; a different spelling
    // would be a different form field to the server.
    params.add("laititude", latitude + "");
    params.add("content", content);
    Log.e("zxbuslog", "URL:" + url + "?" + "app_token=007&userId=" + userId + "&roadId=" + roadId + "&direction=" + direction + "&content=" + content + "&cityId=" + cityId);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        Log.e("zxbuslog", "路线纠错" + result);
        try {
          JSONObject object = new JSONObject(result);
          // Unlike most calls here, the result code comes from the top-level "status" rather than
          // data.returnCode, and it is passed straight into the event.
          int errorCode = object.getInt("status");
          ZXBusCommitLineCorrectionEvent event = new ZXBusCommitLineCorrectionEvent(errorCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusCommitLineCorrectionEvent event = new ZXBusCommitLineCorrectionEvent(-1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusCommitLineCorrectionEvent event = new ZXBusCommitLineCorrectionEvent(-1);
        EventBus.getDefault().post(event);
      }
    });
  }


  /**
   * Reads the guideRed flag and mirrors it into the "showMessage" preference as 0 or 1. Any other
   * value leaves the preference unchanged, and this method posts no event on any path.
   */
  public static void updateinfo(String userId, int cityId) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "query_guideRed/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String result) {
        try {
          JSONObject object = new JSONObject(result);
          int status = object.getInt("status");
          // On a non-zero status the exception message is read but not used. A reply without an
          // "exception" object throws here and ends in the catch, so the preference is not
          // touched.
          if (status != 0) {
            JSONObject exception = object.getJSONObject("exception");
            exception.getString("message");
          }
          if (object.has("status") && object.getInt("status") == 0) {
            JSONObject dataobject = object.getJSONObject("data");
            String guideRed = dataobject.getString("guideRed");
            // Example: a reply with status 0 and guideRed "1" sets showMessage to 1; guideRed "2"
            // would set nothing.
            if (guideRed.equals("0")) {
              SharedPreferencesUtil.set("showMessage", 0);
            } else if (guideRed.equals("1")) {
              SharedPreferencesUtil.set("showMessage", 1);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

    });
  }

  /**
   * Fetches one page of the user's feedback list, starting after orderNo, with pageSize entries.
   * The raw rList JSON string is handed to subscribers without parsing it here.
   */
  public static void querySuggest(final String userId, final int orderNo, final int pageSize,
                                  int cityId) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "query_suggest_new/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    params.add("pageSize", String.valueOf(pageSize));
    params.add("orderNo", String.valueOf(orderNo));
    client.setTimeout(30000);
    ZXBusLog.d(TAG, "querySuggest  url " + url + params);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, "querySuggest  data " + result);
        try {
          JSONObject jsObject = new JSONObject(result);
          JSONObject jsonObject = jsObject.getJSONObject("data");
          String rlist = "";
          int returnCode = jsonObject.getInt("returnCode");
          // A non-zero returnCode still yields event code 0, with an empty rList string. Example:
          // returnCode 3 posts (0, userId, ""), so subscribers must treat an empty list string as
          // "nothing returned".
          if (0 == returnCode) {
            rlist = jsonObject.getString("rList");
          }
          ZXBusQueryFeedbackEvent event = new ZXBusQueryFeedbackEvent(0, userId, rlist);
          EventBus.getDefault().post(event);
        } catch (Exception e) {
          // The catch takes any Exception, not only JSONException, so every parse problem becomes
          // event code -1.
          ZXBusQueryFeedbackEvent event = new ZXBusQueryFeedbackEvent(-1, userId, "");
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
          ZXBusQueryFeedbackEvent event = new ZXBusQueryFeedbackEvent(-1, userId, "");
          EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Fetches the current feedback order number, which querySuggest takes as its paging position.
   */
  public static void querySuggestOrderNo(final String userId, int cityId) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "query_suggest_orderNo/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        try {
          JSONObject jsObject = new JSONObject(result);
          JSONObject jsonObject = jsObject.getJSONObject("data");
          int orderNo = -1;
          int returnCode = jsonObject.getInt("returnCode");
          // orderNo stays -1 unless returnCode is 0, while the event code is still 0. Subscribers
          // therefore learn of a refused request only from orderNo being -1.
          if (0 == returnCode) {
            orderNo = jsonObject.getInt("orderNo");
          }
          ZXBusQueryFeedbackOrderNoEvent event = new ZXBusQueryFeedbackOrderNoEvent(0, orderNo, userId);
          EventBus.getDefault().post(event);
        } catch (Exception e) {
          ZXBusQueryFeedbackOrderNoEvent event = new ZXBusQueryFeedbackOrderNoEvent(-1, -1, userId);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusQueryFeedbackOrderNoEvent event = new ZXBusQueryFeedbackOrderNoEvent(-1, -1, userId);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Submits a feedback text and reports back through the same ZXBusFeedbackModle object. The
   * caller's model is mutated in place: on success it gets status 0 plus the server's orderNo and
   * updateTime, otherwise status -1. The mutated model is what the event carries.
   */
  public static void commitSuggest(String userId, final ZXBusFeedbackModle modle, int cityId) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "commit_suggest/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("suggest", modle.getSuggest());
    params.add("userId", userId);
    params.add("cityId", String.valueOf(cityId));
    client.setTimeout(30000);
    ZXBusLog.d(TAG, " commitSuggest url " + url + params);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " commitSuggest  sucess " + result);
        try {
          JSONObject object = new JSONObject(result);
          // "data" is fetched before the status check, so a reply without "data" goes to the catch
          // even when status is non-zero. The model then gets -1 either way.
          JSONObject data = object.getJSONObject("data");
          int ret = object.getInt("status");
          if (0 == ret) {
            int orderNo = data.getInt("orderNo");
            long time = data.getLong("updateTime");
            modle.setStatus(0);
            modle.setOrderNo(orderNo);
            modle.setTime(time);
          } else {
            modle.setStatus(-1);
          }
          ZXBusCommitSuggestEvent event = new ZXBusCommitSuggestEvent(ret, modle, userId);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          modle.setStatus(-1);
          ZXBusCommitSuggestEvent event = new ZXBusCommitSuggestEvent(-1, modle, userId);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        modle.setStatus(-1);
        ZXBusCommitSuggestEvent event = new ZXBusCommitSuggestEvent(-1, modle, userId);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Registers the push client id and device with the server for this user; sysType "0" is sent
   * here as in the login and logout calls. Both callbacks are empty, so neither success nor
   * failure is reported to anyone.
   */
  public static void bindGeTuiDevice(String clientId, String userId, String equipmentId, int cityId) {
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "bind_device/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    params.add("sysType", "0");
    params.add("clientId", clientId);
    params.add("equipmentId", equipmentId);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {

      }
    });
  }

  /**
   * Logs the user out through the shared client from HttpUtils.getAsyncClient. The parameters are
   * built by hand rather than from the base parameters, so app_token is the token passed in.
   */
  public static void exidLogin(String userId, String equipmentId, String clientId,
                               final String token, int cityId) {
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "user_logout_new/" + cityId;
    RequestParams params = new RequestParams();
    params.add("userId", userId);
    params.add("app_token", token);
    params.add("guestId", equipmentId);
    params.add("clientId", clientId);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    params.add("clientVerInfo", ZXBusUtil.getAppVersionName(App.getInstance()));
    params.add("sysType", "0");
    ZXBusLog.d(TAG, " exidLogin url " + url + params.toString());
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " exidLogin success " + result);
        try {
          JSONObject object = new JSONObject(result);
          int ret = object.getInt("status");
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          // MasterManager.onLogout runs for any reply that parses, whatever status and returnCode
          // hold. It runs before the event is posted, so subscribers already see the logged-out
          // state. A reply that fails to parse skips onLogout and posts (-1, -1).
          MasterManager.onLogout();
          ZXBusLoginOutEvent event = new ZXBusLoginOutEvent(ret, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusLoginOutEvent event = new ZXBusLoginOutEvent(-1, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, " exidLogin failure " + result, throwable);
        ZXBusLoginOutEvent event = new ZXBusLoginOutEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Blocking variant of exidLogin on the same endpoint. It returns only after the request
   * finishes, but it ignores the reply, leaves MasterManager untouched and posts no event. It also
   * omits clientVerInfo.
   */
  public static void exidLoginSync(String userId, String equipmentId, String clientId,
                                   final String token, int cityId) {
    SyncHttpClient client = new SyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "user_logout_new/" + cityId;
    RequestParams params = new RequestParams();
    params.add("app_token", token);
    params.add("userId", userId);
    params.add("guestId", equipmentId);
    params.add("clientId", clientId);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    params.add("sysType", "0");
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
      }
    });
  }

  /**
   * Changes the password using the old and new values. The path has no city suffix, and the base
   * parameters come from HttpUtils.
   */
  public static void passwordUpdate(final String userId, String oldPwd, String newPwd) {
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "update_pwd_new";
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    params.add("pwd", oldPwd);
    params.add("newPwd", newPwd);
    ZXBusLog.d(TAG, "passwordUpdate  url " + url);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, "passwordUpdate  success");
        try {
          JSONObject object = new JSONObject(result);
          int ret = object.getInt("status");
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          // optString yields an empty string when the reply has no "password", so the event always
          // carries a non-null server password string when this line is reached.
          String serverPwd = data_object.optString("password");
          ZXBusUpdatePasswordEvent event = new ZXBusUpdatePasswordEvent(ret, returnCode);
          event.setServerPwd(serverPwd);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusUpdatePasswordEvent event = new ZXBusUpdatePasswordEvent(-1, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, "passwordUpdate  failure " + result, throwable);
        ZXBusUpdatePasswordEvent event = new ZXBusUpdatePasswordEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Resets the password with an SMS code, sending the current MasterManager token. The
   * JsonHttpResponseHandler parses the body into a JSONObject before onSuccess runs.
   */
  public static void resetPassword(String phoneNum, String newPwd, String code) {
    final AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = String.format("%s%s", ZXBusUrlConfig.USER_API_URL, "reset_pwd_new");
    RequestParams params = new RequestParams();
    params.add("phoneNum", phoneNum);
    params.add("newPwd", newPwd);
    params.add("code", code);
    params.add("app_token", MasterManager.getTokenId());
    ZXBusLog.d(TAG, " resetPassword url " + url);
    client.post(url, params, new JsonHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
        ZXBusLog.d(TAG, " resetPassword Success " + result.toString());
        try {
          int ret = result.getInt("status");
          String data = result.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          ZXBusResetPasswordEvent event = new ZXBusResetPasswordEvent(ret, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          // Missing fields are routed into this handler's own onFailure, so a malformed reply
          // posts the same (-1, -1) event as a network error.
          onFailure(statusCode, headers, result.toString(), e);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String obj, Throwable throwable) {
        ZXBusLog.e(TAG, " resetPassword failure " + obj, throwable);
        ZXBusResetPasswordEvent event = new ZXBusResetPasswordEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  // 设置新密码
  @Deprecated
  public static void newPassword(String phoneNum, String newPwd, int cityId) {
    // Older reset path with a city suffix and no code parameter. It posts the same
    // ZXBusResetPasswordEvent type as resetPassword, so subscribers cannot tell which call
    // produced it.
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "reset_pwd/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("phoneNum", phoneNum);
    params.add("newPwd", newPwd);
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        try {
          JSONObject object = new JSONObject(result);
          int ret = object.getInt("status");
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          ZXBusResetPasswordEvent event = new ZXBusResetPasswordEvent(ret, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusResetPasswordEvent event = new ZXBusResetPasswordEvent(-1, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusResetPasswordEvent event = new ZXBusResetPasswordEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * 获取验证码
   */
  public static void getValidateCode(final String username, final int type) {
    // Requests a verification code of the given type for username. ZXBusResponseHandler is named
    // after the endpoint and delivers a response whose status and data are read below.
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "get_validate_code";
    RequestParams params = HttpUtils.getBaseParams();
    params.add("username", username);
    params.add("type", String.valueOf(type));
    client.post(url, params, new ZXBusResponseHandler("get_validate_code") {
      @Override
      public void onSuccess(int status, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        // The event echoes the requested type so subscribers can match it to their request. It
        // carries the response status and data.returnCode.
        ZXBusValidationCodeEvent event = new ZXBusValidationCodeEvent(type, response.getStatus(), returnCode);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int status, Header[] headers, String content, Throwable throwable) {
        // The base handler's failure handling runs first, then a (type, -1, -1) event is posted.
        super.onFailure(status, headers, content, throwable);
        ZXBusValidationCodeEvent event = new ZXBusValidationCodeEvent(type, -1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  // 验证验证码
  public static void validateCode(String username, String validateCode, int type, int cityId) {
    // Checks a code against username and type on the city-suffixed path, using its own client with
    // a 30-second timeout. A failed request is ignored as well, so nothing in the app changes on
    // either outcome.
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "validate_code/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("username", username);
    params.add("validateCode", validateCode);
    params.add("type", String.valueOf(type));
    client.setTimeout(30000);

    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        // 只解析返回结果，不发送事件
        try {
          JSONObject object = new JSONObject(result);
          object.getInt("status");
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          data_object.getInt("returnCode");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {

      }
    });
  }

  /**
   * 获取注册/修改验证码
   */
  public static void getRegisterCode(String phoneNum, final int type, int cityId) {
    // Requests a code for registration or for a password change, choosing both the path and the
    // parameter name from type.
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String pathname;
    String param;
    // Only type 2 selects registration. Example: type 2 with city 5 posts username to
    // get_register_code/5, while type 1 (or any other value) posts phoneNum to get_pwd_code/5.
    if (2 == type) {
      pathname = "get_register_code";
      param = "username";
    } else {
      pathname = "get_pwd_code";
      param = "phoneNum";
    }
    String url = ZXBusUrlConfig.USER_API_URL + pathname + "/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.put(param, phoneNum);
    ZXBusLog.d(TAG, " getRegisterCode url " + url + params.toString());
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " getRegisterCode success result " + result);
        try {
          JSONObject object = new JSONObject(result);
          int ret = object.getInt("status");
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          ZXBusRegisterCodeEvent event = new ZXBusRegisterCodeEvent(ret, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusRegisterCodeEvent event = new ZXBusRegisterCodeEvent(-1, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.d(TAG, " getRegisterCode failure " + result, throwable);
        ZXBusRegisterCodeEvent event = new ZXBusRegisterCodeEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Older phone registration with nickname and sex. Empty username or password returns without a
   * request or event, so a caller waiting for ZXBusRegisterEvent gets nothing.
   */
  @Deprecated
  public static void userRegister(String nickname, String password, String username, String sex, int cityId) {
    if (ZXBusUtil.isEmptyOrNullString(username) || ZXBusUtil.isEmptyOrNullString(password))
      return;
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "user_register_phone/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("username", username);
    params.add("password", password);
    params.add("nickname", nickname);
    params.add("sex", sex);
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, "userRegister onSuccess " + result);
        try {
          JSONObject object = new JSONObject(result);
          // "message" is required; a reply without it ends in the catch with a (-1, null, null,
          // -1) event.
          String message = object.getString("message");
          int ret = object.getInt("status");
          String exceptionMessage = null;

          // exceptionMessage stays null on a non-zero status and becomes empty on success. The
          // exception object itself is not read, so subscribers can distinguish the cases only by
          // null versus empty.
          if (ret != 0) {
          } else {
            exceptionMessage = "";
          }
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          ZXBusRegisterEvent event = new ZXBusRegisterEvent(ret, message, exceptionMessage, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusRegisterEvent event = new ZXBusRegisterEvent(-1, null, null, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, "userRegister failure", throwable);
        ZXBusRegisterEvent event = new ZXBusRegisterEvent(-1, null, null, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Current phone registration with an SMS code. There is no empty-input guard here, the nickname
   * is fixed to "zx" and sex is sent as -1. The reply parsing and events match userRegister, so
   * both feed the same subscribers.
   */
  public static void phoneRegister(String username, String password, String code, int cityId) {
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = String.format("%s%s/%s", ZXBusUrlConfig.USER_API_URL, "user_register_phone_new", cityId);
    RequestParams params = HttpUtils.getBaseParams();
    params.add("username", username);
    params.add("password", password);
    params.add("nickname", "zx");
    params.add("code", code);
    params.put("sex", -1);
    ZXBusLog.d(TAG, "userRegister url  " + url);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, "userRegister onSuccess " + result);
        try {
          JSONObject object = new JSONObject(result);
          String message = object.getString("message");
          int ret = object.getInt("status");
          String exceptionMessage = null;

          if (ret != 0) {
          } else {
            exceptionMessage = "";
          }
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          ZXBusRegisterEvent event = new ZXBusRegisterEvent(ret, message, exceptionMessage, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusRegisterEvent event = new ZXBusRegisterEvent(-1, null, null, -1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, "userRegister failure", throwable);
        ZXBusRegisterEvent event = new ZXBusRegisterEvent(-1, null, null, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Logs in with a third-party account on a blocking client, so the caller waits until the whole
   * login, and any chained registration, has finished. Empty name or open id returns without a
   * request or event.
   */
  public static void thirdAccountLogin(final String thirdUsername, final String thirdOpenId,
                                       final String photoPath, final String clientId,
                                       final String sex, final String equipmentId, final int cityId) {
    if (ZXBusUtil.isEmptyOrNullString(thirdUsername) || ZXBusUtil.isEmptyOrNullString(thirdOpenId))
      return;

    // Both values are stored before the request because thirdAccountRegister reads them back from
    // preferences, not from arguments. Only thirdId is sent in this login request.
    SharedPreferencesUtil.set("thirdUsername", thirdUsername);
    SharedPreferencesUtil.set("thirdOpenId", thirdOpenId);
    SyncHttpClient client = new SyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "thirdLogin/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("thirdId", thirdOpenId);
    params.add("sysType", "0");
    params.add("clientId", clientId);
    params.add("equipmentId", equipmentId);
    params.add("sex", sex);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " thirdAccountLogin onSuccess " + result);
        try {
          JSONObject object = new JSONObject(result);
          String message = object.getString("message");
          int ret = object.getInt("status");
          JSONObject jsonObject = object.getJSONObject("data");
          // loginCode 3 chains straight into thirdAccountRegister inside this callback and posts
          // nothing itself; the registration posts the login event instead. Every other loginCode
          // goes through onLogin.
          if (3 == jsonObject.getInt("loginCode")) {
            thirdAccountRegister(photoPath, clientId, sex, equipmentId, cityId);
          } else {
            Log.e("zxbuslog", "登录信息：" + result);
            String exceptionMessage = "";
            // The exception message is read only for a non-zero status; a missing "exception"
            // object then falls into the catch.
            if (ret != 0) {
              JSONObject exception = object.getJSONObject("exception");
              exceptionMessage = exception.getString("message");
            }
            String data = object.getString("data");
            JSONObject data_object = new JSONObject(data);
            onLogin(message, ret, exceptionMessage, data_object);
          }
        } catch (JSONException e) {
          Log.e("zxbuslog", "" + e);
          e.printStackTrace();
          // Failure events from this step carry null as the last argument, whereas
          // thirdAccountRegister's carry "-1".
          ZXBusLoginEvent event = new ZXBusLoginEvent(-1, null, null, -1, null, null, null, null, -1, null);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLoginEvent event = new ZXBusLoginEvent(-1, null, null, -1, null, null, null, null, -1, null);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Registers a third-party account after thirdAccountLogin reported loginCode 3. It depends on
   * the "thirdOpenId" and "thirdUsername" preferences that thirdAccountLogin wrote, so calling it
   * on its own would send whatever values were stored last. Because it uses a blocking client
   * inside the first request's callback, the outer caller waits for both requests.
   */
  private static void thirdAccountRegister(final String urlPhoto, final String clientId,
                                           final String sex, final String equipmentId, final int cityId) {
    SyncHttpClient client = new SyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "thirdRegister/" + cityId;
    String thirdName = SharedPreferencesUtil.getString("thirdUsername");
    RequestParams params = HttpUtils.getBaseParams();
    params.add("thirdId", SharedPreferencesUtil.getString("thirdOpenId"));
    params.add("sysType", "0");
    params.add("headUrl", urlPhoto);
    params.add("nickname", thirdName);
    params.add("clientId", clientId);
    params.add("equipmentId", equipmentId);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    params.add("sex", sex);
    client.setTimeout(30000);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " thirdAccountRegister onSuccess " + result);
        try {
          JSONObject object = new JSONObject(result);
          String message = object.getString("message");
          int ret = object.getInt("status");
          String exceptionMessage = "";
          if (ret != 0) {
            JSONObject exception = object.getJSONObject("exception");
            exceptionMessage = exception.getString("message");
          }
          String data = object.getString("data");
          JSONObject data_object = new JSONObject(data);
          // A successful reply goes through the same onLogin parsing as a direct third-party
          // login, so both paths post an identically shaped ZXBusLoginEvent.
          onLogin(message, ret, exceptionMessage, data_object);
        } catch (JSONException e) {
          Log.e("zxbuslog", "" + e);
          e.printStackTrace();
          ZXBusLoginEvent event = new ZXBusLoginEvent(-1, null, null, -1, null, null, null, null, -1, "-1");
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLoginEvent event = new ZXBusLoginEvent(-1, null, null, -1, null, null, null, null, -1, "-1");
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * 用户登录
   */
  public static void userLogin(final String username, String pwd, String clientId, String equipmentId, int cityId) {
    // Empty username or password returns silently, so no ZXBusLoginEvent follows.
    if (ZXBusUtil.isEmptyOrNullString(username) || ZXBusUtil.isEmptyOrNullString(pwd))
      return;
    AsyncHttpClient client = new AsyncHttpClient();
    String url = String.format("%s%s", ZXBusUrlConfig.USER_API_URL, "user_login_new");
    RequestParams params = HttpUtils.getBaseParams();
    params.add("username", username);
    params.add("password", pwd);
    params.add("sysType", "0");
    params.add("clientId", clientId);
    params.add("equipmentId", equipmentId);
    params.add("clientVer", ZXBusUtil.getVersionCode());
    params.add("clientVerInfo", ZXBusUtil.getAppVersionName(App.getInstance()));
    client.setTimeout(30000);
    ZXBusLog.d(TAG, " userLogin url " + url);

    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        Log.e("zxbuslog", "登录信息：" + result);
        ZXBusLog.d(TAG, " userLogin success " + result);
        // The raw reply and the credentials are handed entirely to MasterManager.onLogin; this
        // method neither parses the reply nor posts an event on success.
        MasterManager.onLogin(result, username, pwd);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, " userLogin failure", throwable);
        // Failure posts a default-constructed event whose only set field is loginCode -1.
        ZXBusLoginEvent event = new ZXBusLoginEvent();
        event.setLoginCode(-1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * 用户设置
   *
   * @param busnotice
   * @param showbuscount
   */
  public static void userSetting(String token, int busnotice, int showbuscount, int cityId) {
    Log.d("设置", "设置");
    // An empty token stops here without a request or event. The server receives the token under
    // the key "token", not "app_token".
    if (ZXBusUtil.isEmptyOrNullString(token))
      return;
    Log.d("设置", "发送请求");
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "user_setting/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("token", token);
    params.add("bus_notice", "" + busnotice);
    params.add("show_bus_count", "" + showbuscount);

    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        try {
          JSONObject object = new JSONObject(result);
          String message = object.getString("message");
          int ret = object.getInt("status");
          String exceptionMessage = null;

          // exceptionMessage is empty on status 0 and comes from exception.message otherwise.
          // Parse errors and network failures post no ZXBusSettingEvent at all.
          if (ret == 0) {
            exceptionMessage = "";
          } else {
            JSONObject exception = object.getJSONObject("exception");
            exceptionMessage = exception.getString("message");
          }

          ZXBusSettingEvent event = new ZXBusSettingEvent(ret, message, exceptionMessage);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {

      }
    });
  }

  /**
   * 查询用户设置
   */
  public static void queryUserSetting(String token, int cityId) {
    // Reads the bus notice and bus count settings for the token. An empty token returns without a
    // request.
    if (ZXBusUtil.isEmptyOrNullString(token))
      return;
    AsyncHttpClient client = new AsyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "query_user_setting/" + cityId;
    RequestParams params = HttpUtils.getBaseParams();
    params.add("token", token);

    client.post(url, params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        try {
          JSONObject object = new JSONObject(result);
          String message = object.getString("message");
          int ret = object.getInt("status");
          String exceptionMessage = null;

          if (ret == 0) {
            exceptionMessage = "";
          } else {
            JSONObject exception = object.getJSONObject("exception");
            exceptionMessage = exception.getString("message");
          }

          // "data" is read whatever the status is, so an error reply without data ends in the
          // catch, and no event is posted.
          JSONObject data = object.getJSONObject("data");
          int busnotice = data.getInt("bus_notice");
          int showbuscount = data.getInt("show_bus_count");

          ZXBusSettingEvent event = new ZXBusSettingEvent(ret, message, exceptionMessage);
          event.setBusNotic(busnotice);
          event.setShowBusCount(showbuscount);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {

      }
    });
  }

  /**
   * Updates birthday and sex on a blocking client with a 5-second timeout. The path suffix is
   * logintype rather than a city id. A null or empty userId, birthday or token returns without a
   * request or event.
   */
  public static void updateUserBirthday(String userId, String birthDay, String appToken, String equipmentId, int gender, int logintype) {
    if (ZXBusUtil.isEmptyOrNullString(userId) || ZXBusUtil.isEmptyOrNullString(birthDay) || ZXBusUtil.isEmptyOrNullString(appToken))
      return;
    final SyncHttpClient client = HttpUtils.getSyncClient();
    String url = String.format("%s%s/%s", ZXBusUrlConfig.USER_API_URL, "update_user_info", logintype);
    RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", userId);
    params.put("birthday", birthDay);
    params.put("app_token", appToken);
    params.put("sex", gender);
    params.put("equipmentId", equipmentId);
    client.setTimeout(5000);
    ZXBusLog.d(TAG, " updateUserBirthday url " + url + params.toString());
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, String result) {
        ZXBusLog.d(TAG, " updateUserBirthday success " + result);
        // Both codes start at 1, so anything short of a full success leaves returnCode 1. Example:
        // status 0 with returnCode 0 updates MasterManager and posts (0, 0); status 2 posts (2,
        // 1); a reply that is not JSON posts (1, 1).
        int returnCode = 1;
        int status = 1;
        try {
          JSONObject jsonObject = new JSONObject(result);
          status = jsonObject.getInt("status");
          if (status == 0) {
            JSONObject data = jsonObject.getJSONObject("data");
            returnCode = data.getInt("returnCode");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // Local master info changes only after a confirmed returnCode 0, and before the event is
        // posted so subscribers read the new birthday and gender.
        if (returnCode == 0) {
          MasterManager.onUpdateMasterInfo(birthDay, gender);
        }
        ZXBusUpdateBirthdayEvent event = new ZXBusUpdateBirthdayEvent(status, returnCode);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.d(TAG, " updateUserBirthday failure " + result, throwable);
        ZXBusUpdateBirthdayEvent event = new ZXBusUpdateBirthdayEvent(1, 1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Binds a third-party account to the logged-in phone user on a blocking client, sending the user
   * id and token held by MasterManager.
   */
  public static void phoneBindWx(String nickName, final String unionId) {
    SyncHttpClient client = HttpUtils.getSyncClient();
    String url = String.format("%s%s", ZXBusUrlConfig.USER_API_URL, "phone_bind_third");
    RequestParams params = new RequestParams();
    params.put("thirdId", unionId);
    params.put("nickname", nickName);
    params.put("userId", MasterManager.getUserId());
    params.put("app_token", MasterManager.getTokenId());
    ZXBusLog.d(TAG, "phone_bind_third params " + params);
    client.post(url, params, new ZXBusResponseHandler("phone_bind_third") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        int status = response.getStatus();
        int returnCode = -1;
        // returnCode stays -1 unless status is 0. The bind info is stored locally only for
        // returnCode 0, with the open id passed as null because this reply does not carry it.
        if (status == 0) {
          JSONObject jsonObject = new JSONObject(response.getData());
          returnCode = jsonObject.getInt("returnCode");
          if (returnCode == 0) {
            MasterManager.onUpdateWechatBindInfo(nickName, unionId, null);
          }
        }
        ZXBusBindWXEvent event = new ZXBusBindWXEvent(response.getStatus(), returnCode);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        super.onFailure(statusCode, headers, result, throwable);
        ZXBusBindWXEvent event = new ZXBusBindWXEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Fetches the third-party user profile with the access token and open id on a blocking GET with
   * a 60-second timeout, and keeps its unionid. Empty inputs return without any event.
   */
  public static void getUninonId(String accessToken, final String openId) {
    if (ZXBusUtil.isEmptyOrNullString(openId) || ZXBusUtil.isEmptyOrNullString(accessToken))
      return;
    SyncHttpClient client = new SyncHttpClient();
    client.setTimeout(60000);
    RequestParams params = new RequestParams();
    params.add("access_token", accessToken);
    params.add("openid", openId);
    ZXBusLog.d(TAG, " getUninonid  url https://api.weixin.qq.com/sns/userinfo");
    client.get("https://api.weixin.qq.com/sns/userinfo", params, new TextHttpResponseHandler() {

      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        ZXBusLog.d(TAG, " getUninonid  success " + result);
        String rlist = "";
        try {
          JSONObject jsObject = new JSONObject(result);
          rlist = jsObject.getString("unionid");
          // An empty or null unionid is normalised to "" and still written to ZXBusPreferences. A
          // reply without the key throws first, so the preference keeps its old value.
          if (ZXBusUtil.isEmptyOrNullString(rlist)) {
            rlist = "";
          }
          ZXBusPreferences pref = new ZXBusPreferences(App.getInstance());
          pref.setUnionId(rlist);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The codes are 0 on every outcome, including network failure, so subscribers can detect
        // failure only by an empty union id.
        ZXBusGetUnionIdEvent event = new ZXBusGetUnionIdEvent(0, 0, rlist);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int status, Header[] headers, String content, Throwable throwable) {
        ZXBusGetUnionIdEvent event = new ZXBusGetUnionIdEvent(0, 0, "");
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Changes the bound phone number after verification, sending password, type and code.
   */
  public static void rebindPhone(final String token, final int type, final String code,
                                 final String phone, final String userId, String pwd) {
    final AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "change_phone";
    RequestParams params = new RequestParams();
    params.put("app_token", token);
    params.put("userId", userId);
    params.put("phone", phone);
    params.put("password", pwd);
    params.put("type", type);
    params.put("code", code);
    ZXBusLog.d(TAG, "rebindPhone url " + url);
    client.post(url, params, new JsonHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
        ZXBusLog.d(TAG, " rebindPhone Success " + result.toString());
        try {
          int ret = result.getInt("status");
          String data = result.getString("data");
          JSONObject data_object = new JSONObject(data);
          int returnCode = data_object.getInt("returnCode");
          // The phone is updated locally only when status is 0 and returnCode is 1; other calls
          // here treat returnCode 0 as success.
          if (ret == 0 && returnCode == 1) {
            MasterManager.onChangePhone(phone);
          }
          ZXBusChangePhoneEvent event = new ZXBusChangePhoneEvent(ret, returnCode);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          // A parse error is routed into onFailure, so subscribers receive a (-1, -1)
          // ZXBusChangePhoneEvent as for network errors.
          onFailure(statusCode, headers, result.toString(), e);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e(TAG, " rebindPhone failure " + result, throwable);
        ZXBusChangePhoneEvent event = new ZXBusChangePhoneEvent(-1, -1);
        EventBus.getDefault().post(event);
      }
    });
  }


  /**
   * Loads which third-party accounts are bound to the logged-in user, with the user id and token
   * taken from MasterManager.
   */
  public static void queryBindInfo() {
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    RequestParams params = new RequestParams();
    params.put("userId", MasterManager.getUserId());
    params.put("app_token", MasterManager.getTokenId());
    String url = ZXBusUrlConfig.USER_API_URL + "query_bind_info";
    ZXBusLog.d(TAG, " params " + params);
    client.post(url, params, new ZXBusResponseHandler("query_bind_info") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        // An event is posted only when status is 0. A non-zero status leaves subscribers without
        // any ZXBusBindInfoEvent.
        if (response.getStatus() == 0) {
          JSONObject jsonObject = new JSONObject(response.getData());
          if (jsonObject.has("weixin")) {
            JSONObject wxObject = jsonObject.getJSONObject("weixin");
            // The nickname is checked with isNull so a JSON null becomes a Java null. unionId and
            // openId use null as the fallback when their keys are missing.
            String nickname = !wxObject.isNull("nickname") ? wxObject.getString("nickname") : null;
            String unionId = wxObject.optString("unionId", null);
            String openId = wxObject.optString("openId", null);
            MasterManager.onUpdateWechatBindInfo(nickname, unionId, openId);
          }
          ZXBusBindInfoEvent event = new ZXBusBindInfoEvent(response.getStatus());
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
        super.onFailure(statusCode, headers, result, error);
        ZXBusBindInfoEvent event = new ZXBusBindInfoEvent(-1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Turns a third-party login or registration reply into a ZXBusLoginEvent. It is shared by
   * thirdAccountLogin and thirdAccountRegister, whose catch blocks post a failure event when this
   * throws.
   */
  private static void onLogin(String message, int ret, String exceptionMessage, JSONObject data_object) throws JSONException {
    int loginCode = data_object.getInt("loginCode");
    String tokenId = "";
    String userid = "";
    String nickName = "";
    String headUrl = "";
    String sex = "-1";
    String birthday = "";
    int headVersion = -1;
    // Only loginCode 2 fills the user fields, and the event then carries 7 instead of 2. Any other
    // code is passed on as received with empty strings, sex "-1" and headVersion -1. tokenId,
    // userId and nickname must be present or JSONException reaches the caller.
    if (2 == loginCode) {
      loginCode = 7;
      tokenId = data_object.getString("tokenId");
      userid = data_object.getString("userId");
      nickName = data_object.getString("nickname");
      if (data_object.has("sex")) {
        sex = data_object.getString("sex");
      }
      // isNull is also true for a missing key, so a birthday that is absent or null leaves the
      // empty default.
      if (!data_object.isNull("birthday")) {
        birthday = data_object.getString("birthday");
      }
      if (data_object.has("savePath")) {
        // A savePath of "-1" builds the head URL from PHOTO_URL, the located city's id and the
        // user id; this needs a non-null mLocationModel. Any other savePath is joined to headPhoto
        // with "/", and without headPhoto headUrl stays empty.
        if (data_object.getString("savePath").equals("-1")) {
          headUrl = ZXBusUrlConfig.PHOTO_URL + CitiesAndRoadManger.getInstance().mLocationModel.getCityId() + "?userId=" + userid;
        } else {
          if (data_object.has("headPhoto")) {
            headUrl = data_object.getString("savePath") + "/" + data_object.getString("headPhoto");
          }
        }
      }
      if (data_object.has("headVersion")) {
        headVersion = data_object.getInt("headVersion");
      }
    }
    ZXBusLoginEvent event = new ZXBusLoginEvent(ret, message, exceptionMessage, loginCode, tokenId, userid, nickName, headUrl, headVersion, sex);
    event.setBirthday(birthday);
    EventBus.getDefault().post(event);
  }

  /**
   * Loads activity settings on a blocking client with a 10-second timeout. Empty userId or
   * clientId returns without any event.
   */
  public static void getActivityProperties(String userId, String clientId, String equipmentId, int cityId) {
    if (ZXBusUtil.isEmptyOrNullString(userId) || ZXBusUtil.isEmptyOrNullString(clientId))
      return;

    SyncHttpClient client = new SyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "get_activities_properties/" + cityId;
    String versionCode = ZXBusUtil.getVersionCode();
    String APP_VERSION_NAME = ZXBusUtil.getAppVersionName(App.getInstance());
    RequestParams params = HttpUtils.getBaseParams();
    params.add("userId", userId);
    params.add("sysType", "0");
    params.add("clientId", clientId);
    params.add("clientVer", versionCode);
    params.add("clientVerInfo", APP_VERSION_NAME);
    params.add("equipmentId", equipmentId);
    params.add("mobile_version", ZXBusUtil.getClientParameter());
    Log.e("zxbuslog", userId + " 版本号：" + versionCode + "umeng" + clientId + " ,设备号：" + equipmentId);
    client.setTimeout(10000);
    ZXBusLog.d("url " + url);
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        Log.e("zxbuslog", "配置文件" + result);
        int cashValue = 0;
        List<String> cityCodes = new ArrayList<String>();
        try {
          JSONObject object = new JSONObject(result);
          // Here returnCode is read from the top level of the reply, not from a "data" object.
          int returnCode = object.getInt("returnCode");
          if (0 == returnCode) {
            JSONObject jsonObject = object.getJSONObject("activ");
            cashValue = jsonObject.getInt("androidRedPack");
            String cityCodeStr = jsonObject.getString("redPackCity");
            int time = jsonObject.getInt("ht");
            ZXBusPreferences preferences = new ZXBusPreferences(App.getInstance());
            // "ht" is in seconds and is saved as milliseconds, so ht 15 is stored as 15000.
            preferences.saveCallTimeOut(time * 1000);
            cityCodes = ZXBusUtil.parseCityCodes(cityCodeStr);
          }
          // A non-zero returnCode posts that code with cash 0 and an empty list. Parse or network
          // failure posts code 1 with a null list, so subscribers must handle both an empty and a
          // null list.
          ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(returnCode, cashValue, cityCodes);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
          ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(1, 0, null);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {
        ZXBusLog.e("zxbuslog", "getKaramayCmd failure：" + result, throwable);
        ZXBusGetActivityPropertiesEvent event = new ZXBusGetActivityPropertiesEvent(1, 0, null);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * 系统信息
   */
  public static void querySysMsg(String cityId) {
    // Loads system information for an area code on a blocking client; the cityId string is sent as
    // adCode. Only a reply that parses posts a ZXBusSysEvent; parse errors and failures post
    // nothing.
    SyncHttpClient client = new SyncHttpClient();
    String url = ZXBusUrlConfig.USER_API_URL + "query_sys_msg";
    RequestParams params = HttpUtils.getBaseParams();
    params.add("adCode", cityId);
    params.add("sysType", "0");
    Log.e("zxbuslog", "请求系统消息：" + url + "?" + "app_token=007&adCode=" + cityId + "&sysType=0");
    client.post(url, params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int status, Header[] headers, String result) {
        Log.e("zxbuslog", result);
        try {
          JSONObject jsObject = new JSONObject(result);
          int ret = jsObject.getInt("status");
          JSONObject jsonObject = jsObject.getJSONObject("data");
          ZXBusSysInfoModel sysInfo = JSONHandlerUtil.parseSysInfoStr(jsonObject.toString());
          ZXBusSysEvent event = new ZXBusSysEvent(ret, 0, sysInfo);
          EventBus.getDefault().post(event);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int status, Header[] headers, String result, Throwable throwable) {

      }
    });

  }

  /**
   * Loads one page of 20 system notices for a city. The loadmore flag is passed back unchanged in
   * the event so subscribers know which request it answers.
   */
  public static void querySysNotices(long timetamp, int cityId, final boolean loadmore) {
    AsyncHttpClient client = HttpUtils.getAsyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "news_phone_clients_list";
    RequestParams params = HttpUtils.getBaseParams();
    // A zero or negative timestamp omits the parameter, which is how the first page is requested.
    if (timetamp > 0) {
      params.put("timestamp", timetamp);
    }
    params.put("pageSize", 20);
    params.put("cityId", cityId);
    Log.e("zxbuslog", "请求系统消息：" + url + params);
    client.post(url, params, new ZXBusResponseHandler("news_phone_clients_list") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsObject = new JSONObject(response.getData());
        JSONArray jsonArray;
        int returnCode = jsObject.getInt("returnCode");
        // Only returnCode 0 posts on the success path. A non-zero code posts nothing, while a
        // network failure posts -1.
        if (returnCode == 0) {
          jsonArray = jsObject.getJSONArray("rList");
          List<SysNoticeModel> sysNotices = JSONHandlerUtil.parseSytemNoticeInfo(jsonArray, cityId);
          SysNoticeEvent event = new SysNoticeEvent(returnCode, loadmore);
          event.setObject(sysNotices);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
        SysNoticeEvent event = new SysNoticeEvent(-1, loadmore);
        EventBus.getDefault().post(event);
      }
    });
  }


  /**
   * Blocking check for a newer notice, requesting a single entry. It sets CityManager's new-notice
   * flag from a comparison against the local database.
   */
  public static void querySysNotices(int cityId) {
    SyncHttpClient client = HttpUtils.getSyncClient();
    String url = ZXBusUrlConfig.USER_API_URL + "news_phone_clients_list";
    RequestParams params = HttpUtils.getBaseParams();
    params.put("pageSize", 1);
    params.put("cityId", cityId);
    Log.e("zxbuslog", "请求系统消息：" + url + params);
    client.post(url, params, new ZXBusResponseHandler("news_phone_clients_list") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsObject = new JSONObject(response.getData());
        JSONArray jsonArray;
        int returnCode = jsObject.getInt("returnCode");
        if (returnCode == 0) {
          jsonArray = jsObject.getJSONArray("rList");
          List<SysNoticeModel> sysNotices = JSONHandlerUtil.parseSytemNoticeInfo(jsonArray, cityId);
          // hasNewSysNotices compares the fetched list with stored notices for this city. Its
          // result becomes the flag that the action-1 event below signals, since no list is
          // attached to that event.
          CityManager.setNewSysNotice(ZXBusAfinalDbUtil.hasNewSysNotices(sysNotices, cityId));
          SysNoticeEvent event = new SysNoticeEvent(returnCode, false);
          event.setAction(1);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
      }
    });
  }


  /**
   * Builds the detail page address without making a request. The query part is the text form of
   * the base parameters plus articleId, appended after "?".
   */
  public static String getSysNoticeDetailUrl(SysNoticeModel model) {
    String url = ZXBusUrlConfig.USER_API_URL + "news_client_content";
    RequestParams params = HttpUtils.getBaseParams();
    params.put("articleId", model.getId());
    return url + "?" + params;
  }

  /**
   * Loads one page of 25 balance transactions for the logged-in user with a GET on the USER_URL
   * base rather than USER_API_URL.
   */
  public static void getBanlanceDetail(int pageNumber) {

    String url = ZXBusUrlConfig.USER_URL + "query_bankroll_detail";
    RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", MasterManager.getUserId());
    params.put("pageNumber", pageNumber);
    params.put("pageSize", 25);

    HttpUtils.getAsyncClient().get(url, params, new ZXBusResponseHandler("query_bankroll_detail") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        JSONArray jsonArray;
        // Page number and total pages come from the reply, not from the request, so the event
        // reflects what the server returned. A non-zero returnCode posts nothing.
        if (returnCode == 0) {
          jsonObject = jsonObject.getJSONObject("detail");
          jsonArray = jsonObject.getJSONArray("list");
          int pageNumber = jsonObject.getInt("pageNumber");
          int totalPage = jsonObject.getInt("totalPage");
          List<TradeHistoryModel> models = JSONHandlerUtil.parseBalanceDetail(jsonArray);

          BalanceEvent event = new BalanceEvent(BalanceEvent.Event.QUERY_BALANCE_DETAIL, returnCode);
          event.pageNumber = pageNumber;
          event.totalPage = totalPage;
          event.setObject(models);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        BalanceEvent event = new BalanceEvent(BalanceEvent.Event.QUERY_BALANCE_DETAIL, -1);
        EventBus.getDefault().post(event);
      }
    });

  }

  /**
   * Loads the user's withdrawal accounts. An event follows on success only when returnCode is 0
   * and an "account" array is present; otherwise only failures post (-1).
   */
  public static void queryPayAcount() {
    String url = ZXBusUrlConfig.USER_URL + "query_pay_account";
    RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", MasterManager.getUserId());

    HttpUtils.getAsyncClient().get(url, params, new ZXBusResponseHandler("query_pay_account") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 0 && jsonObject.has("account")) {
          List<PayAccount> accounts = new ArrayList<>();
          try {
            accounts = JSONHandlerUtil.parseAccounts(jsonObject.getJSONArray("account"));
          } catch (Exception e) {
            // 解析失败时返回空列表
          }
          PayAccountEvent event = new PayAccountEvent(PayAccountEvent.Event.QUERY_PAY_ACCOUNT, returnCode);
          event.setObject(accounts);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        PayAccountEvent event = new PayAccountEvent(PayAccountEvent.Event.QUERY_PAY_ACCOUNT, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * @param type        账号类型
   * @param account
   * @param accountName
   */
  public static void bindPayAcount(final int type, final String account, final String accountName) {
    //绑定提现账号
    String url = ZXBusUrlConfig.USER_URL + "bind_pay_account";
    // Binds a withdrawal account of the given type on a blocking GET.
    RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", MasterManager.getUserId());
    params.put("account", account);
    params.put("type", type);
    params.put("name", accountName);
    HttpUtils.getSyncClient().get(url, params, new ZXBusResponseHandler("bind_pay_account") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        PayAccountEvent event = new PayAccountEvent(PayAccountEvent.Event.BIND_PAY_ACCOUNT, returnCode);
        // The event object is rebuilt from the method's own arguments, not from the reply, and is
        // attached whatever returnCode the server gave.
        PayAccount payAccount = new PayAccount();
        payAccount.setAcount(account);
        payAccount.setAcountType(type);
        payAccount.setName(accountName);
        event.setObject(payAccount);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        PayAccountEvent event = new PayAccountEvent(PayAccountEvent.Event.BIND_PAY_ACCOUNT, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * Loads the cash balance and green points on a blocking GET. Only returnCode 0 produces an
   * event.
   */
  public static void queryBalance() {

    String url = ZXBusUrlConfig.USER_URL + "query_bankroll_green";
    final RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", MasterManager.getUserId());
    ZXBusLog.d(TAG, "query_bankroll_green  url " + url + params);
    HttpUtils.getSyncClient().get(url, params, new ZXBusResponseHandler("query_bankroll_green") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 0) {
          double balance = jsonObject.getDouble("bankroll");
          // Green points arrive as a number and are truncated to int, so 12.9 becomes 12. The
          // balance is narrowed to float.
          int green = (int) jsonObject.getDouble("green");
          BalanceEvent event = new BalanceEvent(BalanceEvent.Event.QUERY_BALANCE, returnCode);
          // MasterManager is updated before the event is posted, so subscribers read the new
          // balance from it.
          MasterManager.onQueryBalance((float) balance, green);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        BalanceEvent event = new BalanceEvent(BalanceEvent.Event.QUERY_BALANCE, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * @param amount      提现金额
   * @param type        提现类型
   * @param payPassword
   */
  public static void balanceWithdraw(float amount, int type, String payPassword) {
    // Requests a withdrawal on a blocking GET, with the parameters collected in a TreeMap before
    // being wrapped in RequestParams.
    String url = ZXBusUrlConfig.USER_URL + "pay_bankroll";
    SortedMap<String, String> dataMap = new TreeMap<String, String>();
    dataMap.put("app_token", MasterManager.getTokenId());
    dataMap.put("userId", MasterManager.getUserId());
    dataMap.put("type", String.valueOf(type));
    // String.valueOf on the float gives forms like "10.0" for an amount of 10.
    dataMap.put("amount", String.valueOf(amount));
    // The payment password is sent as an MD5 digest from Md5Util under "password".
    dataMap.put("password", Md5Util.getMD5(payPassword));
    dataMap.put("sign", payPassword);
    dataMap.put("equipmentId", DeviceUtils.getDeviceId());
    RequestParams params = new RequestParams(dataMap);
    MasterManager.getMasterInfo().getServerPwd();

    HttpUtils.getSyncClient().get(url, params, new ZXBusResponseHandler("pay_bankroll") {
      @Override
      public void onSuccess(int i, ZXHttpResponse zxHttpResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(zxHttpResponse.getData());
        int code = jsonObject.getInt("returnCode");
        // The event carries the server's returnCode, or -1 on failure.
        BalanceEvent event = new BalanceEvent(BalanceEvent.Event.WITHDRAW, code);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
        super.onFailure(statusCode, headers, response, e);
        BalanceEvent event = new BalanceEvent(BalanceEvent.Event.WITHDRAW, -1);
        EventBus.getDefault().post(event);
      }
    });
  }

  /**
   * 获取绿币详情
   */
  public static void queryGreenDetail(final String userId) {
    // Loads the green points detail for any user id; the id must be non-null because it is
    // compared with equals below. Failures post no event.
    String url = ZXBusUrlConfig.USER_URL + "query_green";
    final RequestParams params = HttpUtils.getBaseParams();
    params.put("userId", userId);
    ZXBusLog.d(TAG, "query_green  url " + url + params);
    HttpUtils.getAsyncClient().get(url, params, new ZXBusResponseHandler("query_green") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 0) {
          GreenPointsDetail detail = JSONHandlerUtil.parseGreenPoints(jsonObject);
          GreenPointsEvent event = new GreenPointsEvent(GreenPointsEvent.Event.QUERY_GREEN, returnCode);
          // Only for the logged-in user, and only when the total differs from the cached points,
          // MasterManager is refreshed, keeping the cached balance. Other users' details never
          // touch the cached totals.
          if (userId.equals(MasterManager.getUserId())) {
            if (detail.getTotalPoints() != MasterManager.getMasterInfo().getGreenPoints()) {
              MasterManager.onQueryBalance(MasterManager.getMasterInfo().getBalance(), (int) detail.getTotalPoints());
            }
          }
          detail.setUserId(userId);
          // The detail is stored in GreenPointsManager and the event carries only the user id, so
          // subscribers read the detail from the manager.
          GreenPointsManager.getInstance().setPointsDetail(detail);
          event.setObject(userId);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
      }
    });

  }

  /**
   * 获得绿币排行榜
   */
  public static void queryGreenRankings() {
    // Loads the green points ranking list; a non-zero returnCode or a failure posts no event.
    String url = ZXBusUrlConfig.USER_URL + "query_green_rank";
    final RequestParams params = HttpUtils.getBaseParams();
    // The user id is sent only when MasterManager reports account type 0.
    if (MasterManager.getAccountType() == 0) {
      params.put("userId", MasterManager.getUserId());
    }
    ZXBusLog.d(TAG, "query_green_rank  url " + url + params);
    HttpUtils.getAsyncClient().get(url, params, new ZXBusResponseHandler("query_green_rank") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 0) {
          JSONArray array = jsonObject.getJSONArray("rankList");
          List<GreenRankingsModel> greenRankings = JSONHandlerUtil.parseGreenRankings(array);
          GreenPointsEvent event = new GreenPointsEvent(GreenPointsEvent.Event.QUERY_GREEN_RANK, returnCode);
          event.setObject(greenRankings);
          EventBus.getDefault().post(event);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
      }
    });
  }

  /**
   * 获取后台设置的背景图
   */
  public static void queryGreenBg() {
    // Fetches the configured background image path and its version and stores them; no event is
    // posted.
    String url = ZXBusUrlConfig.USER_UPLOAD_URL + "download_green_background";
    HttpUtils.getAsyncClient().get(url, new ZXBusResponseHandler("download_green_background") {
      @Override
      public void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response.getData());
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 0) {
          int version = jsonObject.getInt("version");
          String path = jsonObject.getString("path");
          Uri.Builder builder = Uri.parse(path).buildUpon();
          // The version becomes a "ver" query parameter, so a path p with version 3 becomes
          // p?ver=3 (with & if p already has a query). A new version therefore gives a new address
          // for the image cache.
          builder.appendQueryParameter("ver", String.valueOf(version));
          GreenPointsManager.getInstance().setGreenBgPath(builder.build().toString());
          //直接在这下载缓存
          ImageLoader.getInstance().loadImage(builder.build().toString(), null);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
      }
    });
  }

  /**
   * 绿币分享成功回调
   */
  public static void greenShare() {
    // Reports a completed share for the logged-in user on a blocking GET. Neither callback does
    // anything beyond the base handler, so the outcome reaches no one here.
    String url = ZXBusUrlConfig.USER_URL + "validate_user_share";
    RequestParams params = HttpUtils.getBaseParams();
    params.put("userId",MasterManager.getUserId());
    HttpUtils.getSyncClient().get(url, params, new ZXBusResponseHandler("validate_user_share") {
      @Override
      public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        super.onFailure(i, headers, s, throwable);
      }

      @Override
      public void onSuccess(int i, ZXHttpResponse zxHttpResponse) throws JSONException {

      }
    });
  }

  /**
   * 首次安装的请求地址
   *
   * @return
   */
  public static String firstInstall() {
    // Returns a URL string on the ZUES base with the current user id in its query; no request is
    // made here.
    String url = ZXBusUrlConfig.ZUES + "/mobile/comparison";
    RequestParams params = new RequestParams();
    params.put("userId", MasterManager.getUserId());
    return url + "?" + params;
  }

}
