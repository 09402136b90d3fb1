/*
 * Wraps the bus server's HTTP endpoints in static methods, each of which builds form parameters,
 * sends one request with a loopj client and turns the reply into a result for the rest of the app.
 * Most methods start from HttpUtils.getBaseParams() and take the city group id from
 * CitiesAndRoadManger's selected city model, so that model must be set before they are called.
 * Results reach callers as event objects posted on the default greenrobot EventBus, or through
 * OnUpdateListener for the station and city version checks. Nearly every method uses
 * SyncHttpClient, so the calling thread blocks until the handler has run; updateBusImage is the
 * exception and returns at once. Many handlers report transport or JSON failures as an event with
 * status 1 and null data, but some post nothing on failure.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusDownloadUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetBusPosEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetRemindInfoEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetRoadsEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusQueryBusLineEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusRangeStationEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusRouteResultEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdateCityEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdateStationEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.thread.Dispatcher;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusQueryRoadJamsEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSimpleRoadModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.MasterManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智行公交相关接口请求
 *
 */
public class ZXBusAPI {

	/**
	 * Static, so every instance shares one value and each construction overwrites the context
	 * stored by the previous one.
	 */
	public static Context context;
	public static final String TAG = "ZXBusAPI";

	/**
	 * Only stores the given context in the shared static field; none of the static request methods
	 * below need an instance.
	 */
	public ZXBusAPI(Context context) {
		ZXBusAPI.context = context;
	}

    /**
     * 根据输入的关键字去请求路线
     *
     * @param roadName
     * @param cityName
     */
    public static void queryRoads(final String roadName, final String cityName,
                                  String token, String userId) {
        Log.e("向智行服务器请求路线", "路线名：" + roadName
                + "城市名：" + cityName);

        // A null or empty road name or city name ends the call before any request is sent, and no
        // ZXBusGetRoadsEvent is posted, so a subscriber waiting for one receives nothing.
        if (ZXBusUtil.isEmptyOrNullString(roadName)
                || ZXBusUtil.isEmptyOrNullString(cityName)) {
            return;
        }

        // SyncHttpClient runs the request and its callbacks on the calling thread, so this method
        // returns only after onSuccess or onFailure has posted its event.
        AsyncHttpClient client = new SyncHttpClient();
        // The endpoint path ends in the selected city's group id, so a group id of 3 gives
        // "query_roads/3"; the same id is repeated in the cityId form field.
        String url = ZXBusUrlConfig.BUS_API_URL + "query_roads/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        params.add("roadName", roadName);
        // The cityName argument is used only for the empty check and the log; the city actually
        // queried comes from the selected city model.
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("userId", userId);
        params.add("type", "1");
        client.setTimeout(10 * 1000);
        ZXBusLog.d(TAG, "query_roads url " + url + params.toString());
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                ZXBusLog.d(TAG, "query_roads result " + responseString);
                int status;
                try {
                    JSONObject resultObject = new JSONObject(responseString);
                    List<ZXBusRoadModel> models = new ArrayList<>();
                    // getInt throws JSONException when "status" is missing or not numeric, which
                    // sends control to the catch block and its status 1 event.
                    status = resultObject.getInt("status");
                    // A non-zero status leaves models as the empty list, so the event carries the
                    // server's status with an empty list rather than null.
                    if (status == 0) {
                        // 如果请求成功的
                        models = JSONHandlerUtil.parseBusRoadModels((resultObject.getJSONArray("data").toString()));
                    }
                    Log.d("解析出来的路线条数", models.size() + "");
                    ZXBusGetRoadsEvent event = new ZXBusGetRoadsEvent(status,
                            models, "");
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    // Unparseable JSON is reported the same way as a transport failure: status 1
                    // and a null list, so subscribers must null-check the list.
                    ZXBusGetRoadsEvent event = new ZXBusGetRoadsEvent(1,
                            null, "");
                    EventBus.getDefault().post(event);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                ZXBusLog.e(TAG, "query_roads failure " + responseString, throwable);
                ZXBusGetRoadsEvent event = new ZXBusGetRoadsEvent(1, null, "");
                EventBus.getDefault().post(event);
            }
        });
    }

	/**
	 * 根据站点ID查询经过该站点的线路信息
	 * 
	 */
	public static void queryRoadsByStationId(String stationId, String cityId, String userId) {
		// A null or empty station id returns without sending a request or posting any event.
		if (ZXBusUtil.isEmptyOrNullString(stationId)) {
			return;
		}
		AsyncHttpClient client = new SyncHttpClient();
		String url = ZXBusUrlConfig.BUS_API_URL + "query_roads_by_station_id/"
				+ CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
		RequestParams params = HttpUtils.getBaseParams();
		params.add("id", stationId + "");
		params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
		params.add("userId", userId);
		// This lookup allows 20 seconds before the request times out, twice the limit used by
		// queryRoads.
		client.setTimeout(20 * 1000);
		ZXBusLog.e(TAG, "经过站点的路线：" + url + "?" + "id=" + stationId
						+ "& cityId=" + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId());

		client.post(url, params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  String responseString) {
				ZXBusLog.e(TAG, " query_roads_by_station_id  经过站点的路线：" + responseString);
				int status;
				try {
					JSONObject resultObject = new JSONObject(responseString);
					// Starts as an empty list so that a non-zero status still posts a non-null
					// list together with that status.
					List<ZXBusRoadModel> models = new ArrayList<>();
					status = resultObject.getInt("status");
					if (status == 0) {
						// 如果请求成功的
						models = JSONHandlerUtil.parseBusRoadModels(resultObject.getJSONArray("data").toString());
					}
					// JSON errors and transport failures post status 1 with a null list.
					ZXBusGetRoadsEvent event = new ZXBusGetRoadsEvent(status, models, "");
					EventBus.getDefault().post(event);
				} catch (JSONException e) {
					EventBus.getDefault().post(new ZXBusGetRoadsEvent(1, null, ""));
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {

				Log.e("请求失败", "");
				EventBus.getDefault().post(new ZXBusGetRoadsEvent(1, null, ""));
			}
		});
	}

    /**
     * 从智行服务器获取路线规划方案
     */
    public static void quaryBusRoutePlan(LatLonPoint mStartPoint,
                                         LatLonPoint mEndPoint, final int cityId, int sortType, String userId) {
        // Blocking client again: the route plan event is posted before this method returns.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL + "query_bus_scheme/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        // Coordinates are sent as decimal strings built by string concatenation of the doubles
        // from the two points.
        params.add("srcLatitude", mStartPoint.getLatitude() + "");
        params.add("srcLongitude", mStartPoint.getLongitude() + "");
        params.add("desLatitude", mEndPoint.getLatitude() + "");
        params.add("desLongitude", mEndPoint.getLongitude() + "");
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("sortType", sortType + "");
        params.add("userId", userId);
        params.add("type", "1");
        // The log shows the cityId argument, while the request itself sends the selected city's
        // group id in the cityId field.
        Log.e("zxbuslog", "url:" + url + "?" + "app_token=009&srcLatitude=" + mStartPoint.getLatitude()
                + "&srcLongitude=" + mStartPoint.getLongitude() + "&desLatitude=" + mEndPoint.getLatitude()
                + "&desLongitude=" + mEndPoint.getLongitude() + "&cityId=" + cityId + "&sortType=" + sortType);
        // Route planning gets a 30 second timeout, the longest of the station and road queries
        // above.
        client.setTimeout(30 * 1000);
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Log.e("zxbuslog", "路径规划方案：" + responseString);
                int status;
                try {
                    JSONObject resultObject = new JSONObject(responseString);
                    status = resultObject.getInt("status");
                    List<BusRoutePlanModel> models = new ArrayList<BusRoutePlanModel>();
                    ZXBusRouteResultEvent event;
                    // Only status 0 leads to parsing; any other status posts an event with that
                    // status and an empty plan list.
                    if (status == 0) {
                        // 如果请求成功的
                        int returnCode = resultObject.getInt("returnCode");
                        // The cityId argument is handed to the parser together with the "data"
                        // array, which is its only use besides the log line.
                        models = JSONHandlerUtil.parseBusRoutePlanModels(resultObject.getJSONArray("data").toString(), cityId);
                    }

                    // The event is filled through setters; status and the plan list are the only
                    // fields set here.
                    event = new ZXBusRouteResultEvent();
                    event.setStatus(status);
                    event.setBusRoutePlans(models);
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    Log.e("zxbuslog", "出现异常：" + e.toString());

                    e.printStackTrace();
                    // JSON errors post status 1 with a null plan list, matching the transport
                    // failure branch below.
                    ZXBusRouteResultEvent event = new ZXBusRouteResultEvent();
                    event.setStatus(1);
                    event.setBusRoutePlans(null);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Log.e("zxbuslog", "连接服务器失败");
                ZXBusRouteResultEvent event = new ZXBusRouteResultEvent();
                event.setStatus(1);
                event.setBusRoutePlans(null);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 提交用户的GPS信息
     */
    public static void commitUserGPSInfo(final String url, int lastState, double latitude, double longitude, double speed, final String cityId) {
        // The client is created before the URL check, so an empty url simply returns with nothing
        // sent and no callback.
        AsyncHttpClient client = new SyncHttpClient();
        ZXBusLog.d("提交用户GPS" + url);
        if (ZXBusUtil.isEmptyOrNullString(url)) {
            return;
        }
        // Cell data is optional; when getCellInfo returns null the cellId and lac fields are left
        // out of the request entirely.
        Map cellInfo = ZXBusUtil.getCellInfo(App.getInstance());

        String wiFiInfo = ZXBusUtil.getWiFiInfo(App.getInstance());
        RequestParams params = HttpUtils.getBaseParams();
        if (null != cellInfo) {
            params.put("cellId", cellInfo.get("CID"));
            params.put("lac", cellInfo.get("LAC"));
        }
        // isMoving is always sent as -1 here; the caller's motion state is carried only by
        // lastState and speed.
        params.put("isMoving", -1);
        params.put("lastState", lastState);
        params.put("ssId", (TextUtils.isEmpty(wiFiInfo) ? "" : wiFiInfo));
        // The user id comes from MasterManager rather than from a parameter, unlike the other
        // methods in this class.
        params.put("userId", MasterManager.getUserId());
        // Latitude and longitude go out as String.valueOf text, while speed goes out as a Double
        // object.
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("cityId", cityId);
        params.put("speed", Double.valueOf(speed));
        client.setTimeout(30 * 1000);
        // The city id is appended directly to the given url, so a url ending in "gps/" with cityId
        // "12" posts to "gps/12"; the url must end with the separator itself.
        String serverURL = url + cityId;
        ZXBusLog.d("commitUserGPSInfo url " + serverURL + params.toString());
        client.post(serverURL, params, new ZXBusResponseHandler() {
            @Override
            public void onSuccess(int pHttpCode, final ZXHttpResponse response) throws JSONException {
                ZXBusLog.d("提交用户GPS" + response.getData());
                // The server reply is shown as a toast only in debug builds while the app is in
                // the foreground; otherwise it is only logged.
                if (ZXBusLog.isDebug() && !TccActivityManager.isBackgroudMode()) {
                    // The toast is passed to Dispatcher.runOnUiThread because the synchronous
                    // client invokes this callback on the thread that made the request.
                    Dispatcher.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getInstance(), response.getData(), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                // The superclass failure handling runs first, then the status code, body and
                // throwable are logged.
                super.onFailure(statusCode, headers, responseString, throwable);
                ZXBusLog.e("提交用户GPS ", " 失败  stuts " + statusCode + " resone " + responseString, throwable);
            }
        });
    }

    /**
     * 请求需要下载的临时图片
     *
     * @param version 版本号
     * @param cityId  城市ID
     */
    public static void updateBusImage(int version, int cityId) {
        // Uses the upload base URL with the city id in the path, and only the version field is
        // sent, without the base parameters used elsewhere.
        String url = ZXBusUrlConfig.USER_UPLOAD_URL + "need_bus_picture/" + cityId;
        // The only asynchronous client in this class, so the method returns before the server
        // replies and the handler runs later.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("version", version);
        client.setTimeout(30 * 1000);
        client.post(url, params, new TextHttpResponseHandler() {
            // Handler fields hold the parsed version and URL list so that the download thread
            // started below can read them after onSuccess returns.
            int tmpversion;
            String[] downloadUrls;

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject resultObject;
                JSONObject data;
                try {
                    resultObject = new JSONObject(responseString);
                    data = resultObject.getJSONObject("data");
                    int returnCode = data.getInt("returnCode");
                    // Only returnCode 2 triggers downloads; any other code is ignored silently, as
                    // are JSON errors and failures.
                    if (2 == returnCode) {
                        tmpversion = data.getInt("version");
                        // The key name is used exactly as the server sends it; a missing key
                        // throws JSONException and skips all downloads.
                        String dowSnloadUrl = data.getString("dowSnloadUrl");
                        // A value such as "a;b" becomes two URLs, and each one is downloaded in
                        // turn with the same version.
                        downloadUrls = dowSnloadUrl.split(";");
                        // The downloads run on a new plain thread so that the blocking image
                        // fetches do not hold up the response callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (String url : downloadUrls) {
                                    ZXBusDownloadUtil.downloadImage(url, "", tmpversion, "");
                                }
                            }
                        }).start();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored: no event, no log and no retry.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });
    }

    /**
     * 查询附近范围内的站点
     */
    public static void queryStationByRange(double latitude, double longitude,
                                           int cityId, String userId) {
        // The search center is sent as text, and the area is decided by the server; no radius is
        // passed.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_station_by_range/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        params.add("longitude", longitude + "");
        params.add("latitude", latitude + "");
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("userId", userId);
        client.setTimeout(10 * 1000);
        // The logged cityId is the argument, while the cityId field actually sent is the selected
        // city's group id.
        ZXBusLog.e("ZXBusAPI", "url:" + url + "?" + "app_token=007 &longitude=" + longitude + "&latitude="
                + latitude + "&cityId=" + cityId);
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ZXBusLog.e(TAG, " query_station_by_range " + responseString);
                JSONObject resultObject;
                JSONObject data;
                int status;
                int returnCode;
                JSONArray rList;
                try {
                    resultObject = new JSONObject(responseString);
                    // Status is read from the top level, but returnCode and rList come from the
                    // nested "data" object.
                    status = resultObject.getInt("status");
                    data = resultObject.getJSONObject("data");
                    returnCode = data.getInt("returnCode");
                    rList = data.getJSONArray("rList");
                    // rList is parsed whatever returnCode says, so a reply without rList throws
                    // and ends in the catch block.
                    List<BusStationModel> models = JSONHandlerUtil.parseStationInfo(rList.toString());
                    EventBus.getDefault().post(new ZXBusRangeStationEvent(status, returnCode, models));
                } catch (JSONException e) {
                    // Both JSON errors and transport failures post status 1, returnCode 1 and a
                    // null station list.
                    EventBus.getDefault().post(new ZXBusRangeStationEvent(1, 1, null));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                EventBus.getDefault().post(new ZXBusRangeStationEvent(1, 1, null));
            }
        });
    }

    /**
     * 根据id和version去查询线路
     *
     * @param id      线路Id
     * @param version 查询的时候的版本号
     * @param cityId  所在的城市的ID
     */
    public static void queryRoadPointById(int id, int version, String cityId, String userId) {
        // Unlike most methods here, the URL and the cityId field use the cityId argument rather
        // than the selected city model.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_road_point_by_id/"
                + cityId;
        RequestParams params = HttpUtils.getBaseParams();
        params.add("id", id + "");
        params.add("cityId", cityId + "");
        params.add("version", version + "");
        params.add("userId", userId);
        // Full road geometry can be large, so this request allows 60 seconds.
        client.setTimeout(60 * 1000);
        Log.e("zxbuslog", "id:" + id + ",cityId:" + cityId + ",versio:" + version);
        ZXBusLog.e("zxbuslog", "url :" + url + params.toString());
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ZXBusLog.e("zxbuslog", "查询路线返回结果：" + responseString);
                JSONObject resultObject;
                int status;
                JSONObject data;
                JSONObject dataResult;
                // Created up front, so a non-zero returnCode posts this empty model rather than
                // null.
                BusLineModel model = new BusLineModel();

                try {
                    resultObject = new JSONObject(responseString);
                    status = resultObject.getInt("status");
                    data = resultObject.getJSONObject("data");
                    int returnCode = data.getInt("returnCode");
                    // Only returnCode 0 carries a road model; the event still reports status and
                    // returnCode in every case.
                    if (returnCode == 0) {
                        int version = data.getInt("version");
                        dataResult = data.getJSONObject("rModel");
                        String value = dataResult.toString();
                        model = JSONHandlerUtil.parseBusLineModelFromServer(value);
                        // The version from the reply is copied onto the parsed model, so a reply
                        // with version 7 yields a model whose version is 7.
                        model.setVersion(version);

                    }
                    ZXBusQueryBusLineEvent event = new ZXBusQueryBusLineEvent(status, returnCode, model);
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    // JSON errors post status 1, returnCode 1 and a null model, as does the
                    // failure branch.
                    ZXBusQueryBusLineEvent event = new ZXBusQueryBusLineEvent(1, 1, null);
                    EventBus.getDefault().post(event);

                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("zxbuslog", "查询路线返回结果：" + responseString);
                ZXBusQueryBusLineEvent event = new ZXBusQueryBusLineEvent(1, 1, null);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 请求当前城市的站点信息
     *
     * @param cityId  城市编号
     * @param version 版本号
     */
    public static void needAllCityStations(final int cityId, int version, String userId, final OnUpdateListener onUpdateStationListener) {
        // Checks whether the server holds a newer station file than the given version and reports
        // the answer to the listener, not to EventBus.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "need_all_city_station/" + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams queryParams = HttpUtils.getBaseParams();
        queryParams.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        queryParams.add("version", version + "");
        queryParams.add("userId", userId);
        client.setTimeout(10 * 1000);
        Log.e("zxbuslog", "url:" + url + "?" + "app_toke=007&cityId=" + cityId + "&version=" + version);
        client.post(url, queryParams, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("是否更新站点", responseString);
                JSONObject resultObject;
                int status;
                // Defaults of an empty URL and version 0 are what the listener receives when
                // returnCode is not 0.
                String toDownloadURL = "";
                JSONObject data;
                int returnCode;
                ZXBusUpdateStationEvent event;
                int serverStationVersion = 0;
                try {
                    resultObject = new JSONObject(responseString);
                    status = resultObject.getInt("status");
                    data = resultObject.getJSONObject("data");
                    returnCode = data.getInt("returnCode");
                    if (returnCode == 0) {
                        // The download URL uses the cityId argument, while the request path used
                        // the selected city's group id.
                        toDownloadURL = ZXBusUrlConfig.BUS_URL + "/upload/download_station_file/" + cityId;
                        serverStationVersion = data.getInt("version");
                    }
                    event = new ZXBusUpdateStationEvent(status, returnCode, toDownloadURL, serverStationVersion);
                    // The listener must be non-null; it is invoked only on a parseable reply.
                    onUpdateStationListener.onUpdateStation(event);
                } catch (JSONException e) {
                    // On a JSON error the listener is never called, so a caller waiting on it gets
                    // no answer.
                    e.printStackTrace();
                }

            }

            // Connection failures are dropped without calling the listener.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * 请求附近公交的位置信息
     *
     * @param roadsename
     * @param stationId
     * @param cityId
     * @param flagMap
     */
    public static void queryBusPosInfo(String roadsename, String stationId, String cityId, int flagMap, String userId) {
        // A null or empty station id is replaced by an empty string so the form field is always
        // present.
        if (ZXBusUtil.isEmptyOrNullString(stationId)) {
            stationId = "";
        }
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_bus_pos/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        // The road description is sent as the caller's ready-made string, unlike the overload
        // below, which serializes a list.
        params.add("json", roadsename);
        params.add("stationId", stationId);
        params.add("type", flagMap + "");
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("userId", userId);
        Log.e("zxbuslog", (url + "?json=" + roadsename)+params);
        client.setTimeout(30 * 1000);
        // stationId is reassigned above, so it cannot be captured by the anonymous handler; this
        // final copy is what the event carries.
        final String tmpStationId = stationId;
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List list = new ArrayList<>();
                // An empty or null body gives an empty list instead of a parse attempt.
                if (!ZXBusUtil.isEmptyOrNullString(responseString)) {
                    list = JSONHandlerUtil.parseBusPositionModel(responseString);
                }
                // Any successful HTTP reply is posted with status 0; the body's content does not
                // affect the status.
                EventBus.getDefault().post(new ZXBusGetBusPosEvent(0, list, tmpStationId));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure posts status 1 with a null list but keeps the station id, so subscribers
                // can tell which station the event belongs to.
                EventBus.getDefault().post(new ZXBusGetBusPosEvent(1, null, tmpStationId));
            }
        });
    }

    /**
     * 请求附近公交的位置信息
     *
     * @param list
     * @param stationId
     * @param cityId
     * @param flagMap
     */
    public static void queryBusPosInfo(List<ZXBusSimpleRoadModel> list, String stationId, String cityId, int flagMap, String userId) {
        // Same flow as the string overload; only the way the json field is built differs.
        if (ZXBusUtil.isEmptyOrNullString(stationId)) {
            stationId = "";
        }
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_bus_pos/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        // The road list is turned into the json field by createSimpleRoadInfo.
        params.add("json", JSONHandlerUtil.createSimpleRoadInfo(list));
        params.add("stationId", stationId);
        params.add("type", flagMap + "");
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("userId", userId);

        client.setTimeout(30 * 1000);
        ZXBusLog.e("zxbuslog", "url:" + url + "?" + params);
        final String tmpStationId = stationId;
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ZXBusLog.e("zxbuslog", "query_bus_pos result " + responseString);
                List list = new ArrayList<>();
                if (!ZXBusUtil.isEmptyOrNullString(responseString)) {
                    list = JSONHandlerUtil.parseBusPositionModel(responseString);
                }
                EventBus.getDefault().post(new ZXBusGetBusPosEvent(0, list, tmpStationId));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                EventBus.getDefault().post(new ZXBusGetBusPosEvent(1, null, tmpStationId));
            }
        });
    }

    /**
     * 到站提醒服务接口
     *
     * @param roads     对应在当前查询站点上的路线
     * @param stationId 当前要查询的站点
     * @param cityId    城市编号
     * @param type      类型
     */
    public static void getRemindBusPosInfo(List<ZXBusSimpleRoadModel> roads,
                                           String stationId, String cityId, int type, String userId) {
        // Shares the query_bus_pos endpoint with queryBusPosInfo but posts
        // ZXBusGetRemindInfoEvent, so arrival reminders and map updates reach different
        // subscribers.
        if (ZXBusUtil.isEmptyOrNullString(stationId)) {
            stationId = "";
        }
        AsyncHttpClient client = new SyncHttpClient();

        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_bus_pos/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        // The road list is serialized once for the form and again for the log line below.
        params.add("json", JSONHandlerUtil.createSimpleRoadInfo(roads));
        params.add("stationId", stationId);
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("type", type + "");
        params.add("userId", userId);
        // Five second timeout, the shortest limit used in this class.
        client.setTimeout(5 * 1000);
        Log.e("zxbuslog", "到站提醒请求url：" + url + "?app_token=007&json="
                + JSONHandlerUtil.createSimpleRoadInfo(roads) + "&stationId=" + stationId + "&type=" + type
                + "&cityId=" + cityId);
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Log.e("zxbuslog", "到站提醒：" + responseString);

                List list = new ArrayList<>();
                if (!ZXBusUtil.isEmptyOrNullString(responseString)) {
                    list = JSONHandlerUtil.parseBusPositionModel(responseString);
                }
                // Status is always 0 here; the event carries no station id, unlike the bus
                // position events.
                EventBus.getDefault().post(new ZXBusGetRemindInfoEvent(0, list));
            }

            // Failures post nothing, so reminder subscribers receive no event when the request
            // fails.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * 请求是否有需要更新的城市信息
     *
     * @param version
     */
    public static void needOpenCities(int version, final OnUpdateListener onUpdateListener) {
        // Does not read the selected city model, so it can run before a city is chosen.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.USER_UPLOAD_URL
                + "need_all_city";
        RequestParams param = HttpUtils.getBaseParams();
        param.add("version", version + "");
        client.setTimeout(30 * 1000);
        Log.e("zxbuslog", "是否更新城市,url:" + url + "?" + "app_token=007&version=" + version);
        client.post(url, param, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Log.e("zxbuslog", "查询是否更新城市结果" + responseString);
                JSONObject resultObject;
                int status;
                String serverURL = "";
                JSONObject data;
                int returnCode;
                int serverVersion = 0;
                try {
                    resultObject = new JSONObject(responseString);
                    status = resultObject.getInt("status");
                    data = resultObject.getJSONObject("data");
                    returnCode = data.getInt("returnCode");
                    // Only returnCode 0 fills in the download URL and server version; otherwise
                    // the listener gets an empty URL and version 0.
                    if (returnCode == 0) {
                        // The city file is fetched from the POSEIDON base, while the check itself
                        // went to the upload base.
                        serverURL = ZXBusUrlConfig.POSEIDON + "/upload/download_all_city_file";
                        serverVersion = data.getInt("version");
                    }
                    ZXBusUpdateCityEvent event = new ZXBusUpdateCityEvent(status, returnCode, serverURL, serverVersion);
                    // The listener must be non-null; only onOpenCities is called here.
                    onUpdateListener.onOpenCities(event);
                } catch (JSONException e) {
                    // A JSON error leaves the listener uncalled, just like a connection failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Log.e("是否更新城市", "连接服务器失败");
            }
        });
    }


    /**
     * Each version check calls exactly one of these methods: needAllCityStations calls
     * onUpdateStation and needOpenCities calls onOpenCities.
     */
    public interface OnUpdateListener {
        void onUpdateStation(ZXBusUpdateStationEvent event);

        void onOpenCities(ZXBusUpdateCityEvent event);
    }


    /**
     * 获取卡拉美的指令
     * @param cmdId
     * @param userId
     */
    public static void getKaramayCmd(String cmdId, String userId){
        // A plain GET with no base parameters; the reply is only logged and is not passed on to
        // any caller.
        AsyncHttpClient client = new SyncHttpClient();
        // cmdId and userId are inserted into the path and query as they are, so cmdId "5" and
        // userId "u" give ".../clmy/get_clmy_cmd/5?userId=u".
        String url = String.format("%s/clmy/get_clmy_cmd/%s?userId=%s",ZXBusUrlConfig.BUS_URL,cmdId,userId);
        client.setTimeout(30 *1000);
        ZXBusLog.d("getKaramayCmd url："+url);
        client.get(url, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ZXBusLog.d("getKaramayCmd respone："+response);
                // Delegates to the superclass after logging.
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ZXBusLog.e("zxbuslog", "getKaramayCmd failure："+responseString,throwable);
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * 查询路线拥堵情况
     * @param roadsename
     * @param cityId
     * @param userId
     * @param current
     */
    public static void queryRoadJams(List<ZXBusSimpleRoadModel> roadsename, int cityId,
                                     String userId,LatLonPoint current){
        // Sends the roads and the current position and posts whatever ZXBusQueryRoadJamsEvent the
        // parser builds.
        AsyncHttpClient client = new SyncHttpClient();
        String url = ZXBusUrlConfig.BUS_API_URL
                + "query_road_jams/"
                + CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId();
        RequestParams params = HttpUtils.getBaseParams();
        params.add("json", JSONHandlerUtil.createSimpleRoadInfo(roadsename));
        params.add("cityId", CitiesAndRoadManger.getInstance().mSelectedCityModel.getGroupId() + "");
        params.add("userId", userId);
        // current must be non-null, since its latitude and longitude are read directly.
        params.add("latitude", current.getLatitude()+"");
        params.add("longitude", current.getLongitude()+"");
        // Five second timeout, as for the arrival reminder query.
        client.setTimeout(5 * 1000);
        ZXBusLog.d(" queryRoadJams " + url + params.toString());
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Log.e("zxbuslog", "请求拥堵状况返回：" + responseString);

                // Parsing and any error handling are left entirely to parseRoadJams; its result is
                // posted as it is.
                ZXBusQueryRoadJamsEvent event = JSONHandlerUtil.parseRoadJams(responseString);
                EventBus.getDefault().post(event);
            }

            // Failures post nothing, so jam subscribers receive no event when the request fails.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
            }
        });
    }

}
