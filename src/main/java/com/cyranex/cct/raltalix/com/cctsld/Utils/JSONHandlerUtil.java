/*
 * Converts between org.json text and the app's bus, city, payment, reward and push-message model
 * objects, and builds a few small JSON request strings. The methods keep no state of their own;
 * the one outside input is parseBusRoadModels, which falls back to the city name held by the
 * CitiesAndRoadManger singleton. Line data flows from parseBusLineModelFromServer through
 * parsePointInfoModels into a pair of LineDetailModel directions. createBusLineJSON and
 * getBusLineModel write and read one shared key layout. Most list parsers catch JSONException and
 * return the items parsed before the failure, whereas single-object parsers throw to their caller.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.text.TextUtils;
import android.util.Log;

import com.cyranex.cct.raltalix.com.cctsld.base.common.Constant;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushCancelOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushContentModel;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushInsertingCoilModel;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushTaxiCancelOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusPosModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanStepModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenPointsDetail;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenRankingsModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.LineDetailModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.PayAccount;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.PointInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ShopsInfo;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.StartPageAD;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.SysNoticeModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.TradeHistoryModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusGPSModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusJamModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusQueryRoadJamsEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRedPackModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSimpleRoadModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSysInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields. Every method is static except the private getBusLineModel(String), so callers use
 * the class name directly.
 */
public class JSONHandlerUtil {

    /**
     * 获取默认城市信息
     *
     * @return
     */
    public static String createCityDefultJsonStr() throws Exception {
        // Writes the same ten keys that cityModel2JsonStr writes and jsonStr2CityModel reads, so
        // the result can be passed straight to jsonStr2CityModel. The coordinates come from
        // Constant.DEFAULTPOINT and the remaining values are fixed literals.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityId", 279);
        jsonObject.put("latitude", Constant.DEFAULTPOINT.latitude);
        jsonObject.put("longitude", Constant.DEFAULTPOINT.longitude);
        jsonObject.put("stationsVersion", 0);
        jsonObject.put("provinceId", 1);
        jsonObject.put("adCode", "520100");
        jsonObject.put("cityName", "贵阳市");
        jsonObject.put("isOpen", 1);
        // cityCode is written as an empty string rather than left out, because jsonStr2CityModel
        // reads it with getString, which throws when the key is absent.
        jsonObject.put("cityCode", "");
        jsonObject.put("groupId", 279);
        return jsonObject.toString();
    }

    public static String cityModel2JsonStr(ZXBusCityModel cityModel)
            throws Exception {
        // Key names here must stay identical to those read in jsonStr2CityModel. JSONObject.put
        // with a null value removes the key instead of storing null. A model whose adCode,
        // cityName or cityCode is null therefore produces text that jsonStr2CityModel cannot read
        // back.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityId", cityModel.getCityId());
        jsonObject.put("latitude", cityModel.getLatitude());
        jsonObject.put("longitude", cityModel.getLongitude());
        jsonObject.put("stationsVersion", cityModel.getStationsVersion());
        jsonObject.put("provinceId", cityModel.getProvinceId());
        jsonObject.put("adCode", cityModel.getAdCode());
        jsonObject.put("cityName", cityModel.getCityName());
        jsonObject.put("isOpen", cityModel.getIsOpen());
        jsonObject.put("cityCode", cityModel.getCityCode());
        jsonObject.put("groupId", cityModel.getGroupId());
        return jsonObject.toString();
    }

    public static ZXBusCityModel jsonStr2CityModel(String jsonStr)
            throws Exception {
        // Every key is fetched with a strict getter, so a missing key, or a non-numeric value for
        // an int or double field, throws JSONException out of the method, and no defaults are
        // applied. Numeric strings such as "12" are still accepted by getInt, because org.json
        // coerces them.
        JSONObject jsonObject = new JSONObject(jsonStr);
        ZXBusCityModel cityModel = new ZXBusCityModel();
        cityModel.setAdCode(jsonObject.getString("adCode"));
        cityModel.setCityId(jsonObject.getInt("cityId"));
        cityModel.setCityName(jsonObject.getString("cityName"));
        cityModel.setIsOpen(jsonObject.getInt("isOpen"));
        cityModel.setLatitude(jsonObject.getDouble("latitude"));
        cityModel.setLongitude(jsonObject.getDouble("longitude"));
        cityModel.setProvinceId(jsonObject.getInt("provinceId"));
        cityModel.setStationsVersion(jsonObject.getInt("stationsVersion"));
        cityModel.setCityCode(jsonObject.getString("cityCode"));
        cityModel.setGroupId(jsonObject.getInt("groupId"));
        return cityModel;
    }

    private static BusLineModel getBusLineModel(JSONObject jsonObject)
            throws JSONException {
        // A null object yields an empty BusLineModel rather than null. Both direction objects are
        // required, and getJSONObject throws when lineModel or revertLineModel is missing. That is
        // what happens when createBusLineJSON was given a model with a null direction:
        // createLineDetailJSON then returns null and put drops the key.
        BusLineModel busLineModel = new BusLineModel();
        if (jsonObject != null) {
            String city = jsonObject.getString("city");
            String busLineName = jsonObject.getString("busLineName");

            LineDetailModel goLineModel = getLineDetailModels(jsonObject
                    .getJSONObject("lineModel"));
            LineDetailModel backLineModel = getLineDetailModels(jsonObject
                    .getJSONObject("revertLineModel"));

            busLineModel.setCity(city);
            busLineModel.setBusLineName(busLineName);
            busLineModel.setLineModel(goLineModel);
            busLineModel.setRevertLineModel(backLineModel);
        }
        return busLineModel;
    }

    private BusLineModel getBusLineModel(String json) {
        // Empty or null text returns null. Text that fails to parse returns the empty model
        // created below, because the exception skips the reassignment and busLineModel keeps its
        // first value.
        if (ZXBusUtil.isEmptyOrNullString(json)) {
            return null;
        }
        BusLineModel busLineModel = new BusLineModel();
        try {
            JSONObject jsonObject = new JSONObject(json);
            busLineModel = getBusLineModel(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return busLineModel;
    }

    private static LineDetailModel getLineDetailModels(JSONObject jsonObject)
            throws JSONException {
        // Reverses createLineDetailJSON. The station array is turned back into text and handed to
        // getBusStationModels, which swallows its own parse errors, so a bad station entry
        // shortens the station list instead of failing the whole line. A bad coordinate entry, by
        // contrast, throws out of this method.
        LineDetailModel model = new LineDetailModel();
        String direction = jsonObject.getString("direction");
        String originatingStation = jsonObject
                .getString("originatingStation");
        String terminalStation = jsonObject.getString("terminalStation");
        List<PointInfoModel> routePointModels = getPointInfoModels(jsonObject.getJSONArray("directionCoordinates"));
        List<BusStationModel> stationModels = getBusStationModels(jsonObject
                .getJSONArray("stationLatLonPoints").toString());
        model.setDirection(direction);
        model.setOriginatingStation(originatingStation);
        model.setTerminalStation(terminalStation);
        model.setStationModelList(stationModels);
        model.setDirectionCoordinates(routePointModels);
        return model;
    }

    private static List<PointInfoModel> getPointInfoModels(
            JSONArray pointInfoArray) throws JSONException {
        if (pointInfoArray == null) {
            return null;
        }
        // Each point's id is set to its array index, not to the id stored by createPointArray, so
        // ids always run 0, 1, 2 and on in array order. A null array gives null; an empty array
        // gives an empty list.
        List<PointInfoModel> models = new ArrayList<>();
        for (int i = 0; i < pointInfoArray.length(); i++) {
            PointInfoModel pointInfoModel = new PointInfoModel();
            JSONObject object = pointInfoArray.getJSONObject(i);
            double latitude = object.getDouble("latitude");
            double longitude = object.getDouble("longitude");
            pointInfoModel.setId(i);
            pointInfoModel.setLatitude(latitude);
            pointInfoModel.setLongitude(longitude);
            models.add(pointInfoModel);
        }
        return models;
    }

    private static List<PointInfoModel> parsePointInfoModels(
            JSONArray pointInfoArray) throws JSONException {
        if (pointInfoArray == null) {
            return null;
        }
        // Each array element wraps its data in an attrs object. Plain route points keep stationId
        // "" and orderno -1. A point that carries stationId is a station and must also carry
        // orderNo, x0 and y0, or getInt/getDouble throws. sorderNo is read independently and
        // defaults to -1. Example: {"attrs":{"latitude":1.5,"longitude":2.5}} at index 3 becomes
        // id 3, stationId "", orderno -1, sorderno -1.
        List<PointInfoModel> models = new ArrayList<>();
        for (int i = 0; i < pointInfoArray.length(); i++) {
            PointInfoModel pointInfoModel = new PointInfoModel();
            JSONObject object = pointInfoArray.getJSONObject(i);
            object = object.getJSONObject("attrs");
            double latitude = object.getDouble("latitude");
            double longitude = object.getDouble("longitude");
            String stationId = "";
            int orderno = -1;
            int sorderno = -1;
            if (!object.isNull("stationId")) {
                stationId = object.getString("stationId");
                orderno = object.getInt("orderNo");
                double x0 = object.getDouble("x0");
                double y0 = object.getDouble("y0");
                pointInfoModel.setX0(x0);
                pointInfoModel.setY0(y0);
            }
            if (!object.isNull("sorderNo")) {
                sorderno = object.getInt("sorderNo");
            }
            pointInfoModel.setOrderno(orderno);
            pointInfoModel.setStationid(stationId);
            pointInfoModel.setSorderno(sorderno);
            pointInfoModel.setId(i);
            pointInfoModel.setLatitude(latitude);
            pointInfoModel.setLongitude(longitude);
            models.add(pointInfoModel);
        }
        return models;
    }

    /**
     * Parses points the same way as the one-argument overload. It also appends a BusStationModel
     * to the caller-supplied stationModelList for every point that has a stationId, in point
     * order; the caller owns that list and this method only adds to it. Station points must also
     * have stationName and cityId. stationId must be in UUID form, or UUID.fromString throws
     * IllegalArgumentException, which no JSONException handler catches.
     */
    private static List<PointInfoModel> parsePointInfoModels(
            JSONArray pointInfoArray, List<BusStationModel> stationModelList)
            throws JSONException {
        if (pointInfoArray == null) {
            return null;
        }
        List<PointInfoModel> models = new ArrayList<>();
        for (int i = 0; i < pointInfoArray.length(); i++) {
            PointInfoModel pointInfoModel = new PointInfoModel();
            JSONObject object = pointInfoArray.getJSONObject(i);
            object = object.getJSONObject("attrs");
            double latitude = object.getDouble("latitude");
            double longitude = object.getDouble("longitude");
            String stationId = "";
            int orderno = -1;
            int sorderno = -1;
            if (!object.isNull("stationId")) {
                stationId = object.getString("stationId");
                orderno = object.getInt("orderNo");
                double x0 = object.getDouble("x0");
                double y0 = object.getDouble("y0");
                pointInfoModel.setX0(x0);
                pointInfoModel.setY0(y0);
                UUID uuid = UUID.fromString(stationId);
                String stationName = object.getString("stationName");
                int cityId = object.getInt("cityId");
                // The station takes the point's own latitude and longitude. Its city text is left
                // empty; only the numeric cityId is set.
                BusStationModel model = new BusStationModel(uuid, stationName,
                        "", latitude, longitude);
                model.setCityId(cityId);
                stationModelList.add(model);
            }
            if (!object.isNull("sorderNo")) {
                sorderno = object.getInt("sorderNo");
            }
            pointInfoModel.setOrderno(orderno);
            pointInfoModel.setStationid(stationId);
            pointInfoModel.setSorderno(sorderno);
            pointInfoModel.setId(i);
            pointInfoModel.setLatitude(latitude);
            pointInfoModel.setLongitude(longitude);
            models.add(pointInfoModel);
        }
        return models;
    }

    private static JSONArray createBusLinesJSON(List<BusLineModel> models)
            throws JSONException {
        // Null input gives null and an empty list gives an empty array. Each element goes through
        // createBusLineJSON, which never throws, so one failed line becomes an empty or partial
        // object instead of stopping the array.
        if (models == null)
            return null;
        JSONArray jsonArray = new JSONArray();
        for (BusLineModel busLineModel : models) {
            jsonArray.put(createBusLineJSON(busLineModel));
        }
        return jsonArray;
    }

    public static JSONObject createBusLineJSON(BusLineModel model) {
        // A null model gives {} rather than null. Writes the key layout that
        // getBusLineModel(JSONObject) reads back. A null direction model makes
        // createLineDetailJSON return null, and put then leaves out that key. Any JSONException is
        // logged and the object built so far is returned.
        JSONObject jsonObj = new JSONObject();
        if (model == null)
            return jsonObj;
        try {
            jsonObj.put("city", model.getCity());
            jsonObj.put("busLineName", model.getBusLineName());
            JSONObject goLine = createLineDetailJSON(model.getLineModel());
            JSONObject backLine = createLineDetailJSON(model
                    .getRevertLineModel());
            jsonObj.put("lineModel", goLine);
            jsonObj.put("revertLineModel", backLine);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    private static JSONObject createLineDetailJSON(LineDetailModel model)
            throws JSONException {
        if (model == null)
            return null;
        // Writes the keys that getLineDetailModels reads. Both arrays are always present, even
        // when empty, because the two helpers return an empty array for a null or empty list.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("direction", model.getDirection());
        jsonObject.put("originatingStation", model.getOriginatingStation());
        jsonObject.put("terminalStation", model.getTerminalStation());
        JSONArray stationArry = createBusStationListJSON(model
                .getStationModelList());
        JSONArray pointArray = createPointArray(model.getDirectionCoordinates());
        jsonObject.put("stationLatLonPoints", stationArry);
        jsonObject.put("directionCoordinates", pointArray);
        return jsonObject;
    }

    private static JSONArray createPointArray(List<PointInfoModel> models)
            throws JSONException {
        // Writes id, latitude and longitude for each point; getPointInfoModels later ignores the
        // stored id and renumbers by index. A null list gives [].
        JSONArray jsonArray = new JSONArray();
        if (models != null) {
            for (PointInfoModel p : models) {
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("id", p.getId());
                jsonobj.put("latitude", p.getLatitude());
                jsonobj.put("longitude", p.getLongitude());
                jsonArray.put(jsonobj);
            }
        }
        return jsonArray;
    }

    public static JSONArray createBusStationListJSON(
            List<BusStationModel> modelList) {
        // Uses the keys getBusStationModels expects: id, stationName, city, latitude and
        // longitude. Each station has its own try, so a station that cannot be written is skipped
        // while the rest are kept. One example is a NaN coordinate, which org.json rejects.
        JSONArray jsonArray = new JSONArray();
        if (modelList != null && modelList.size() > 0) {
            for (BusStationModel model : modelList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", model.getUuid().toString());
                    jsonObject.put("stationName", model.getStationName());
                    jsonObject.put("city", model.getCity());
                    jsonObject.put("latitude", model.getLatitude());
                    jsonObject.put("longitude", model.getLongitude());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    public static List<BusStationModel> getBusStationModels(String jsonArrayStr) {
        // Reads the layout written by createBusStationListJSON; empty input gives an empty list.
        // The catch sits outside the loop, so parsing stops at the first bad entry and the
        // stations read before it are returned. A non-UUID id instead throws
        // IllegalArgumentException to the caller.
        List<BusStationModel> modelList = new ArrayList<>();
        if (!ZXBusUtil.isEmptyOrNullString(jsonArrayStr)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonArrayStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UUID id = UUID.fromString(jsonObject.getString("id"));
                    String name = jsonObject.getString("stationName");
                    String city = jsonObject.getString("city");
                    double latitide = jsonObject.getDouble("latitude");
                    double longitude = jsonObject.getDouble("longitude");
                    BusStationModel model = new BusStationModel(id, name, city,
                            latitide, longitude);
                    modelList.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return modelList;
    }

    /**
     * 解析站点信息
     *
     * @param jsonArrayStr
     * @return
     */
    public static List<BusStationModel> parseStationInfo(String jsonArrayStr) {
        // Differs from getBusStationModels in its keys: the name comes from name, city text is
        // left empty, and cityId is optional. When cityId is absent or null the model keeps its
        // own default. A cityId of -1 in the data is also treated as absent, because -1 is the
        // local marker for "not supplied".
        List<BusStationModel> models = new ArrayList<>();
        if (!ZXBusUtil.isEmptyOrNullString(jsonArrayStr)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonArrayStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UUID id = UUID.fromString(jsonObject.getString("id"));
                    String name = jsonObject.getString("name");
                    int cityId = -1;
                    if (!jsonObject.isNull("cityId"))
                        cityId = jsonObject.getInt("cityId");
                    double latitide = jsonObject.getDouble("latitude");
                    double longitude = jsonObject.getDouble("longitude");
                    BusStationModel model = new BusStationModel(id, name, "",
                            latitide, longitude);
                    if (cityId != -1)
                        model.setCityId(cityId);
                    models.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return models;
    }

    public static List<BusStationModel> getBusStationModelsFromLineInfo(
            String jsonArrayStr) {
        // Reads stations nested in attrs objects with id, name, latitude, longitude and an
        // optional cityId. Unlike parseStationInfo, a missing cityId is written as 0 rather than
        // left unset. Parsing stops at the first malformed entry and keeps the stations read
        // before it.
        List<BusStationModel> modelList = new ArrayList<>();
        if (!ZXBusUtil.isEmptyOrNullString(jsonArrayStr)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonArrayStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A JSON null slot comes back as JSONObject.NULL, whose toString is "null", so
                    // the second test skips it instead of letting getJSONObject throw.
                    if (jsonArray.get(i) == null
                            || jsonArray.get(i).toString().equals("null"))
                        continue;
                    JSONObject jsonObject = jsonArray.getJSONObject(i)
                            .getJSONObject("attrs");
                    UUID id = UUID.fromString(jsonObject.getString("id"));
                    String name = jsonObject.getString("name");
                    int cityId = 0;
                    if (!jsonObject.isNull("cityId"))
                        cityId = jsonObject.getInt("cityId");
                    double latitide = jsonObject.getDouble("latitude");
                    double longitude = jsonObject.getDouble("longitude");
                    BusStationModel model = new BusStationModel(id, name, "",
                            latitide, longitude);
                    model.setCityId(cityId);
                    modelList.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return modelList;
    }

    /**
     * 解析服务器返回的BusLineModel
     *
     * @param jsonStr
     * @return
     */
    public static BusLineModel parseBusLineModelFromServer(String jsonStr) {
        // Builds both directions from one server object. forwardRoadPointList and
        // backRoadPointList give the route points, and the station lists are collected as a side
        // effect of parsePointInfoModels. Empty input, or any JSONException, still returns a
        // BusLineModel, never null; if parsing fails before the final constructor call, it is the
        // empty one created here.
        BusLineModel busLineModel = new BusLineModel();
        JSONObject jsonObject = null;
        if (ZXBusUtil.isEmptyOrNullString(jsonStr))
            return busLineModel;
        try {
            jsonObject = new JSONObject(jsonStr);
            JSONArray lineInfoArray = jsonObject
                    .getJSONArray("forwardRoadPointList");
            List<BusStationModel> goStationModels = new ArrayList<>();
            List<PointInfoModel> goInfoModels = parsePointInfoModels(
                    lineInfoArray, goStationModels);
            Log.d("路线GPG个数", "" + goInfoModels.size());
            JSONArray lineInfoArray_2 = jsonObject
                    .getJSONArray("backRoadPointList");
            List<BusStationModel> backStationModels = new ArrayList<>();
            List<PointInfoModel> backInfoModels = parsePointInfoModels(
                    lineInfoArray_2, backStationModels);
            // Only the backward stations go through ZXBusUtil.mappingStationToRoad, together with
            // the backward points, and its result replaces the collected list. The forward list is
            // used as parsePointInfoModels built it.
            backStationModels = ZXBusUtil.mappingStationToRoad(
                    backStationModels, backInfoModels);
            // Line metadata sits in a separate attrs object. cityId is optional and defaults to
            // -1; every other field read here is required.
            JSONObject attrsObject = jsonObject.getJSONObject("attrs");
            String city = attrsObject.getString("cityName");
            int cityId = -1;
            if (!attrsObject.isNull("cityId"))
                cityId = attrsObject.getInt("cityId");
            String start = attrsObject.getString("originatingStation");
            String end = attrsObject.getString("terminalStation");
            String busLineName = attrsObject.getString("name");
            int id = attrsObject.getInt("id");
            String beginTime = attrsObject.getString("begintime");
            String endTime = attrsObject.getString("endtime");
            double price = attrsObject.getDouble("price");
            String priceStr = attrsObject.getString("priceStr");
            LineDetailModel lineModel = new LineDetailModel();
            // The direction labels are built from the end station names. For example, start "A"
            // and end "B" give "A→B" for the forward line and "B→A" for the reverse line, whose
            // origin and terminal are swapped as well.
            String direction = start + "→" + end;
            lineModel.setDirection(direction);
            lineModel.setOriginatingStation(start);
            lineModel.setTerminalStation(end);
            lineModel.setStationModelList(goStationModels);
            lineModel.setDirectionCoordinates(goInfoModels);
            LineDetailModel revertLineModel = new LineDetailModel();
            direction = end + "→" + start;
            revertLineModel.setDirection(direction);
            revertLineModel.setOriginatingStation(end);
            revertLineModel.setTerminalStation(start);
            revertLineModel.setDirectionCoordinates(backInfoModels);
            revertLineModel.setStationModelList(backStationModels);
            busLineModel = new BusLineModel(id, city, busLineName, lineModel,
                    revertLineModel);
            busLineModel.setBeginTime(beginTime);
            busLineModel.setEndTime(endTime);
            busLineModel.setPrice(price);
            busLineModel.setPriceStr(priceStr);
            busLineModel.setCityId(cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return busLineModel;
    }

    public static List<ZXBusRoadModel> parseBusRoadModels(String jsonArrayStr) {
        // Parses the road list and fills optional fields with defaults: orderNo and direction 0,
        // begintime "06:00" and endtime "23:00". Every model is marked checked. A parse error
        // keeps the roads already added.
        List<ZXBusRoadModel> roadModels = new ArrayList<>();
        if (ZXBusUtil.isEmptyOrNullString(jsonArrayStr))
            return roadModels;
        try {
            JSONArray roadArray = new JSONArray(jsonArrayStr);
            if (roadArray != null) {
                Log.d("返回数据的长度", "" + roadArray.length());
                for (int i = 0; i < roadArray.length(); i++) {
                    JSONObject roadObject = roadArray.getJSONObject(i);
                    int roadId = roadObject.getInt("id");
                    String roadName = roadObject.getString("name");
                    int cityId = roadObject.getInt("cityId");
                    int stationCount = roadObject.getInt("stationCount");
                    String bTime = "06:00";
                    String eTime = "23:00";
                    int rOrder = 0;
                    if (!roadObject.isNull("orderNo"))
                        rOrder = roadObject.getInt("orderNo");
                    int rCurdirection = 0;
                    if (!roadObject.isNull("direction"))
                        rCurdirection = roadObject.getInt("direction");
                    if (!roadObject.isNull("begintime")) {
                        bTime = roadObject.getString("begintime");
                    }
                    if (!roadObject.isNull("endtime")) {
                        eTime = roadObject.getString("endtime");
                    }
                    // When the entry has no cityName, the name of the city currently selected in
                    // the CitiesAndRoadManger singleton is used instead. mSelectedCityModel must
                    // therefore be set before this runs. It is read for every entry, including
                    // those that carry their own cityName.
                    String cityName = CitiesAndRoadManger.getInstance()
                            .mSelectedCityModel.getCityName();
                    if (!roadObject.isNull("cityName")) {
                        cityName = roadObject.getString("cityName");
                    }
                    String orgStation = roadObject
                            .getString("originatingStation");
                    String termStation = roadObject
                            .getString("terminalStation");
                    ZXBusRoadModel model = new ZXBusRoadModel(roadId, cityId,
                            stationCount, roadName, orgStation, termStation);
                    model.setCity(cityName);
                    model.setOrderNo(rOrder);
                    model.setCurdirection(rCurdirection);
                    model.setBeginTime(bTime);
                    model.setEndTime(eTime);
                    model.setCheck(true);
                    roadModels.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roadModels;
    }

    public static List<ZXBusGPSModel> parseBusGPSModels(String jsonArrayStr) {
        // Reads top-level entries directly, unlike parseBusGPSModelFromJStr, which unwraps an
        // attrs object first. Both share parseBusGPSInfo, which returns null only for a null
        // object.
        List<ZXBusGPSModel> busGPSModels = new ArrayList<>();
        if (ZXBusUtil.isEmptyOrNullString(jsonArrayStr))
            return busGPSModels;
        try {
            JSONArray gpsArry = new JSONArray(jsonArrayStr);

            for (int i = 0; i < gpsArry.length(); i++) {
                JSONObject gpsObject = gpsArry.getJSONObject(i);

                ZXBusGPSModel model = parseBusGPSInfo(gpsObject);
                if (model != null)
                    busGPSModels.add(model);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return busGPSModels;
    }

    public static List<BusRoutePlanModel> parseBusRoutePlanModels(
            String jsonArrayStr, int cityId) {
        // Empty input returns null, not an empty list. Each plan is re-serialized and parsed by
        // parseBusRoutePlanModel. The first plan that throws ends the loop, and the plans already
        // added are returned. A plan whose steps all came back null is still added, as a model
        // with only cityId set.
        if (ZXBusUtil.isEmptyOrNullString(jsonArrayStr))
            return null;
        List<BusRoutePlanModel> models = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonArrayStr);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BusRoutePlanModel planModel = parseBusRoutePlanModel(object
                            .toString());
                    if (planModel != null) {
                        planModel.setCityId(cityId);
                        models.add(planModel);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;
    }

    public static BusRoutePlanModel parseBusRoutePlanModel(String jsonStr)
            throws JSONException {
        if (ZXBusUtil.isEmptyOrNullString(jsonStr))
            return null;
        // All summary keys and the scheme array are required. Each scheme entry becomes a step
        // through parseBusPlanStepModel, which also sets this plan's start station from step 0.
        // Summary fields are copied only when at least one step survived; otherwise a blank model
        // is returned rather than null.
        BusRoutePlanModel model = new BusRoutePlanModel();
        JSONObject jsonObject = new JSONObject(jsonStr);

        String describe = jsonObject.getString("describe");
        JSONArray schemes = jsonObject.getJSONArray("scheme");
        double busDis = jsonObject.getDouble("busDistance");
        double walkDis = jsonObject.getDouble("allWalk");
        int stations = jsonObject.getInt("stations");
        int costTime = jsonObject.getInt("costTime");
        int cost = jsonObject.getInt("cost");
        List<BusRoutePlanStepModel> stepModels = new ArrayList<>();
        for (int i = 0; i < schemes.length(); i++) {
            JSONObject planObject = schemes.getJSONObject(i);
            BusRoutePlanStepModel stepModel = parseBusPlanStepModel(
                    planObject.toString(), model, i);
            if (stepModel != null)
                stepModels.add(stepModel);
        }
        if (stepModels != null && stepModels.size() > 0) {
            model.setDescriptor(describe);
            model.setRoutePlanStepModels(stepModels);
            model.setBusDistance(busDis);
            model.setWalkDistannce(walkDis);
            model.setTotalTime(costTime);
            // stationTime and stationNum are always -1 here; the route's station count goes into
            // stations instead.
            model.setStationTime(-1);
            model.setStationNum(-1);
            model.setStations(stations);
            model.setCost(cost);
        }
        return model;
    }

    public static BusRoutePlanStepModel parseBusPlanStepModel(String stepStr,
                                                              BusRoutePlanModel busRoutePlanModel, int index)
            throws JSONException {
        if (ZXBusUtil.isEmptyOrNullString(stepStr))
            return null;
        int stepType = 0;
        // Turns one scheme entry into a step. A point is kept only once passStationModels is
        // non-empty, so points before the first real station are dropped. A station is added only
        // while terminalStationId is not yet in the list. After the terminal, every later station
        // is rewritten to stationId "-1" and only its coordinates are kept.
        BusRoutePlanStepModel stepModel = new BusRoutePlanStepModel();
        JSONObject stepObject = new JSONObject(stepStr);
        stepType = stepObject.getInt("type");
        int roadId = stepObject.getInt("roadId");
        String roadName = stepObject.getString("roadName");
        String tStationName = "";
        if (!stepObject.isNull("tName"))
            tStationName = stepObject.getString("tName");
        String originStationId = stepObject.getString("originStationId");
        String terminalStationId = stepObject.getString("terminalStationId");
        int direction = stepObject.getInt("dir");
        JSONArray pointArray = stepObject.getJSONArray("points");
        List<PointInfoModel> pointInfoModels = new ArrayList<>();
        List<BusStationModel> passStationModels = new ArrayList<>();
        if (pointArray != null) {
            boolean isFirstStartStation = false;
            for (int k = 0; k < pointArray.length(); k++) {
                JSONObject pointObject = pointArray.getJSONObject(k);
                String sId = pointObject.getString("stationId");
                double lat = pointObject.getDouble("latitude");
                double lon = pointObject.getDouble("longitude");
                // Example: points with stationIds -1, S1, -1, T, S2, where T is the terminal, give
                // stations [S1, T]. The leading -1 point is dropped, the middle -1 point and T are
                // kept, and S2 is kept as a plain point with stationId "-1".
                if (!ZXBusUtil.isEmptyOrNullString(sId) && !sId.equals("-1")) {
                    String sName = pointObject.getString("stationName");
                    int orderNo = 0;
                    if (!pointObject.isNull("sortNo"))
                        orderNo = pointObject.getInt("sortNo");
                    // The station's city is a fixed literal name, and its order comes from sortNo,
                    // which defaults to 0.
                    BusStationModel stationModel = new BusStationModel(
                            UUID.fromString(sId), sName, "凯里", lat, lon);
                    stationModel.setOrderNo(orderNo);
                    if (!isTerminalStaitonInList(passStationModels,
                            terminalStationId)) {
                        passStationModels.add(stationModel);
                        // For the plan's first step (index 0), the first accepted station is
                        // stored on the caller's model as the plan's start station. Later steps
                        // never change it.
                        if (index == 0 && !isFirstStartStation) {
                            isFirstStartStation = true;
                            busRoutePlanModel.setStartStationModel(stationModel);
                        }
                    } else {
                        sId = "-1";
                    }

                }
                PointInfoModel infoModel = new PointInfoModel();
                infoModel.setLatitude(lat);
                infoModel.setLongitude(lon);
                infoModel.setStationid(sId);
                if (passStationModels.size() > 0)
                    pointInfoModels.add(infoModel);

            }
            // A step with no kept point is returned as null, and parseBusRoutePlanModel skips it.
            if (pointInfoModels.size() > 0) {
                stepModel.setPointInfoModels(pointInfoModels);
                stepModel.setRoadId(roadId);
                stepModel.setPassStationModels(passStationModels);
                stepModel.setType(stepType);
                stepModel.setDirection(direction);
                stepModel.settStationName(tStationName);
                stepModel.setRoadName(roadName);
            } else {
                stepModel = null;
            }
        }

        return stepModel;
    }

    private static boolean isTerminalStaitonInList(
            List<BusStationModel> stationModels, String terminalStation) {
        // Compares by parsed UUID value, so letter case in the hex digits does not matter. An
        // empty list or empty id gives false without parsing. Otherwise, a terminal id that is not
        // in UUID form throws IllegalArgumentException.
        if (stationModels == null || stationModels.size() <= 0
                || ZXBusUtil.isEmptyOrNullString(terminalStation))
            return false;
        for (BusStationModel stationModel : stationModels) {
            if (stationModel.getUuid().equals(UUID.fromString(terminalStation)))
                return true;
        }
        return false;
    }

    public static List<ZXBusCityModel> parseOpenCityModels(String jsonArrStr) {
        // Parses the open-city list. pinYin is stored as the sort letters. A JSONException keeps
        // the cities added so far.
        List<ZXBusCityModel> modelList = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonArrStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ZXBusCityModel model = new ZXBusCityModel();
                model.setCityCode(jsonObject.getString("citycode"));
                model.setIsOpen(jsonObject.getInt("isOpen"));
                model.setCityId(jsonObject.getInt("id"));
                model.setCityName(jsonObject.getString("name"));
                model.setAdCode(jsonObject.getString("adcode"));
                model.setProvinceId(jsonObject.getInt("provinceId"));
                model.setSortLetters(jsonObject.getString("pinYin"));
                // The center arrives as one "longitude,latitude" string: "106.5,26.5" sets
                // longitude 106.5 and latitude 26.5. groupId is read only when center is
                // non-empty, so a city without a center keeps the model defaults for groupId and
                // coordinates.
                String center = jsonObject.getString("center");
                if (!ZXBusUtil.isEmptyOrNullString(center)) {
                    model.setGroupId(jsonObject.getInt("groupId"));
                    String[] centerLatLon = center.split(",");
                    model.setLongitude(Double.parseDouble(centerLatLon[0]));
                    model.setLatitude(Double.parseDouble(centerLatLon[1]));
                }
                modelList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelList;
    }

    public static List<BusPosModel> parseBusPositionModel(String jsonArrayStr) {
        // Each entry describes one road direction. t, sc and ts are optional and default to -1.
        // busPos, when present, is a nested JSON array held as text and parsed by
        // parseBusGPSModelFromJStr; when absent, the position holds an empty list.
        List<BusPosModel> posModels = new ArrayList<>();
        if (ZXBusUtil.isEmptyOrNullString(jsonArrayStr))
            return posModels;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int time = -1;
                int sCount = -1;
                int seconds = -1;
                if (!object.isNull("t"))
                    time = object.getInt("t");
                if (!object.isNull("sc"))
                    sCount = object.getInt("sc");
                if (!object.isNull("ts"))
                    seconds = object.getInt("ts");
                int roadId = object.getInt("roadId");
                int direction = object.getInt("direction");
                String gpsStr = "";
                if (object.has("busPos") && !object.isNull("busPos")) {
                    gpsStr = object.getString("busPos");
                }
                List<ZXBusGPSModel> busGPSModels = parseBusGPSModelFromJStr(gpsStr);
                // The entry's roadId overwrites whatever roadId each GPS model carried, so all GPS
                // models in one BusPosModel share the road they were reported under.
                for (int j = 0; j < busGPSModels.size(); j++) {
                    ZXBusGPSModel model = busGPSModels.get(j);
                    model.setRoadId(roadId);
                }
                BusPosModel model = new BusPosModel(roadId, direction,
                        busGPSModels);
                model.setTime(time);
                model.setsCount(sCount);
                model.setSeconds(seconds);
                posModels.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return posModels;
    }

    public static List<ZXBusGPSModel> parseBusGPSModelFromJStr(String gpsStr) {
        // Every element must hold an attrs object. The first element without one ends parsing, and
        // the models read before it are kept.
        List<ZXBusGPSModel> models = new ArrayList<>();
        if (ZXBusUtil.isEmptyOrNullString(gpsStr))
            return models;
        try {
            JSONArray jsonArray = new JSONArray(gpsStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                object = object.getJSONObject("attrs");
                ZXBusGPSModel model = parseBusGPSInfo(object);
                if (model != null)
                    models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;
    }

    private static ZXBusGPSModel parseBusGPSInfo(JSONObject gpsObject)
            throws JSONException {
        // Only latitude and longitude are required. Every other field falls back to "" or 0 when
        // missing or null, so the result is non-null for any non-null object that has coordinates.
        // The plate text comes from busId. Keys are case-sensitive: TYPE is upper case, while
        // sorderno and logicdir are lower case.
        if (gpsObject == null)
            return null;

        String plateNo = "";
        if (!gpsObject.isNull("busId"))
            plateNo = gpsObject.getString("busId");
        String busNo = "";
        if (!gpsObject.isNull("busno"))
            busNo = gpsObject.getString("busno");


        int curRoadId = 0;
        if (!gpsObject.isNull("roadId"))
            curRoadId = gpsObject.getInt("roadId");
        double lat = gpsObject.getDouble("latitude");
        double lon = gpsObject.getDouble("longitude");
        String sId = "";
        if (!gpsObject.isNull("stationId"))
            sId = gpsObject.getString("stationId");
        int dir = 0;
        if (!gpsObject.isNull("direction")) {
            dir = gpsObject.getInt("direction");
        }
        double angle = 0;
        if (!gpsObject.isNull("angle"))
            angle = gpsObject.getDouble("angle");
        int scOrderNo = 0;
        if (!gpsObject.isNull("sorderno"))
            scOrderNo = gpsObject.getInt("sorderno");
        int logicDic = 0;
        if (!gpsObject.isNull("logicdir"))
            logicDic = gpsObject.getInt("logicdir");
        int mType = 0;
        if (!gpsObject.isNull("TYPE"))
            mType = gpsObject.getInt("TYPE");

        // The first and last constructor arguments are empty strings. Only plate, road and
        // coordinates go through the constructor; the remaining fields are set below.
        ZXBusGPSModel model = new ZXBusGPSModel("", plateNo, curRoadId, lat,
                lon, "");
        model.setBusNo(busNo);
        model.setDirection(dir);
        model.setStationId(sId);
        model.setAngle(angle);
        model.setsOrderNo(scOrderNo);
        model.setLogicDir(logicDic);
        model.setType(mType);

        return model;

    }

    /**
     * 将一个路线信息结果转换成json str
     *
     * @param roadModels
     * @return
     */
    public static String createSimpleRoadInfo(
            List<ZXBusSimpleRoadModel> roadModels) {
        // Produces a JSON array with one object per road holding roadId, direction and check.
        // stationId is included only when non-empty, so receivers must treat it as optional. Null
        // or empty input gives "[]".
        JSONArray jsonArray = new JSONArray();
        if (roadModels != null && roadModels.size() > 0) {
            for (ZXBusSimpleRoadModel m : roadModels) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("roadId", m.getRoadId());
                    jsonObject.put("direction", m.getDirection());
                    jsonObject.put("check", m.getChecked());
                    String stationId = m.getStationId();
                    if (!TextUtils.isEmpty(stationId)) {
                        jsonObject.put("stationId", stationId);
                    }
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * 将获取线路条件封装成json str
     *
     * @param roadId
     * @param direction
     * @return
     */
    public static String createQuerRouteGpsJsonParam(String roadId,
                                                     int direction) {
        // Wraps a single condition in an array, keeping roadId as a string: roadId "12" with
        // direction 1 gives [{"roadId":"12","direction":1}].
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roadId", roadId);
            jsonObject.put("direction", direction);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * 解析系统公告
     *
     * @param jsonStr
     * @return
     */
    public static ZXBusSysInfoModel parseSysInfoStr(String jsonStr) {
        // Returns null only when returnCode is present and equals 1; empty input gives a blank
        // model. The numeric id is stored as text, so 7 becomes "7". A JSONException part way
        // through returns the model with only the fields set before the failure.
        ZXBusSysInfoModel model = new ZXBusSysInfoModel();
        if (!ZXBusUtil.isEmptyOrNullString(jsonStr)) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (!object.isNull("returnCode")) {
                    int returnCode = object.getInt("returnCode");
                    if (returnCode == 1)
                        return null;
                }
                model.setId("" + object.getInt("id"));
                model.setContent(object.getString("title"));
                model.setStartTime(object.getString("startTime"));
                model.setEndTime(object.getString("endTime"));
                model.setType(object.getInt("msgType"));
                model.setUpdateTime(object.getString("updateTime"));
                int execute = object.getInt("execute");
                model.setActionFlag(execute);
                // content is required. Within it, url falls back to "" and page is set only when
                // present, leaving the model's default page index otherwise.
                JSONObject jsonObject = object.getJSONObject("content");
                if (jsonObject != null) {
                    Log.e("zxbuslog", "内容：" + jsonObject.toString());
                }
                if (!jsonObject.isNull("url")) {
                    Log.e("zxbuslog", "URL:" + jsonObject.getString("url"));
                    model.setURL(jsonObject.getString("url"));
                } else {
                    model.setURL("");
                }

                if (!jsonObject.isNull("page")) {
                    Log.e("zxbuslog", "内页：" + jsonObject.getInt("page"));
                    model.setPageIndex(jsonObject.getInt("page"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * 解析路况
     *
     * @param jsonStr
     * @return
     */
    public static ZXBusQueryRoadJamsEvent parseRoadJams(String jsonStr) {
        // status starts at 1 and is set to 0 as soon as non-empty text arrives, before parsing, so
        // a parse failure still reports 0. Only the first array element is read; an empty array
        // leaves roadId, direction and jams unset.
        ZXBusQueryRoadJamsEvent event = new ZXBusQueryRoadJamsEvent();
        event.setStatus(1);
        if (!ZXBusUtil.isEmptyOrNullString(jsonStr)) {
            try {
                event.setStatus(0);
                JSONArray array = new JSONArray(jsonStr);
                if (array.length() > 0) {
                    JSONObject object = array.getJSONObject(0);
                    event.setRoadId(object.getInt("roadId"));
                    event.setDirection(object.getInt("direction"));
                    // jams is handled as text rather than parsed as an object. Stripping the
                    // braces turns {"12":"2","15":"1"} into "12":"2","15":"1", which
                    // parseJamsFromJamsStr then splits by hand.
                    String jamStr = object.getString("jams");
                    jamStr = jamStr.replace("{", " ").trim();
                    jamStr = jamStr.replace("}", " ").trim();
                    Log.e("zxbuslog", jamStr);
                    event.setJamModels(parseJamsFromJamsStr(jamStr));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return event;
    }

    /**
     * Splits on commas into pairs, then each pair on its colon; a pair that does not give exactly
     * two parts is skipped. Quotes are removed before parsing, so "12":"2" yields station 12 with
     * jam type 2. A non-numeric part throws NumberFormatException, which is not caught here.
     */
    private static List<ZXBusJamModel> parseJamsFromJamsStr(String jamStr) {
        List<ZXBusJamModel> jamModels = new ArrayList<>();
        if (!ZXBusUtil.isEmptyOrNullString(jamStr)) {
            String[] strings = jamStr.split(",");
            for (int i = 0; i < strings.length; i++) {
                String[] sStrings = strings[i].split(":");
                if (sStrings.length == 2) {
                    int stationId = Integer.parseInt(sStrings[0].replaceAll(
                            "\"", ""));
                    int jamtype = Integer.parseInt(sStrings[1].replaceAll("\"",
                            ""));
                    ZXBusJamModel model = new ZXBusJamModel(stationId, jamtype);
                    jamModels.add(model);
                }
            }
        }
        return jamModels;
    }

    /**
     * 解析抢到的红包
     *
     * @param jsonArrayStr
     * @return
     */
    public static List<ZXBusRedPackModel> parseRedPackModels(String jsonArrayStr) {
        // Each element is re-serialized and passed to parseRedPackModel, which returns null
        // instead of throwing. Malformed red packs are therefore dropped one by one, and only a
        // broken outer array stops the loop.
        List<ZXBusRedPackModel> redPackModels = new ArrayList<>();
        if (!ZXBusUtil.isEmptyOrNullString(jsonArrayStr)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonArrayStr);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ZXBusRedPackModel model = parseRedPackModel(object
                                .toString());
                        if (model != null)
                            redPackModels.add(model);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return redPackModels;
    }

    public static ZXBusRedPackModel parseRedPackModel(String redPackStr) {
        // Required keys are redpackId, overdueTime, orderNo, status and redPackAmount. fromUserId,
        // createTime and winningWord default to "", and nickname defaults to a fixed name. Any
        // JSONException is logged and null is returned.
        ZXBusRedPackModel redPackModel = null;
        JSONObject object;
        try {
            object = new JSONObject(redPackStr);
            String redId = object.getString("redpackId");
            String overTime = object.getString("overdueTime");
            int orderNo = object.getInt("orderNo");
            int redPackStatus = object.getInt("status");
            String userId = "";
            if (!object.isNull("fromUserId"))
                userId = object.getString("fromUserId");
            String createTime = "";
            if (!object.isNull("createTime")) {
                createTime = object.getString("createTime");
            }
            String userName = "示例科技";
            if (!object.isNull("nickname"))
                userName = object.getString("nickname");
            int money = object.getInt("redPackAmount");
            String moneyStr = "";
            if (!object.isNull("winningWord")) {
                moneyStr = object.getString("winningWord");
            }
            redPackModel = new ZXBusRedPackModel(redId, money, userName,
                    createTime, overTime, redPackStatus, orderNo, moneyStr);
            redPackModel.setUserId(userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return redPackModel;
    }

    /**
     * 解析商户列表信息
     *
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<ShopsInfo> parseShopsInfo(JSONArray jsonArray)
            throws JSONException {
        // Exceptions from parseShopInfo propagate, so one bad shop fails the whole list.
        List<ShopsInfo> shopsInfos = new ArrayList<ShopsInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            ShopsInfo info = new ShopsInfo();
            parseShopInfo(jObject, info);
            shopsInfos.add(info);
        }
        return shopsInfos;
    }

    /**
     * 解析商户信息
     *
     * @param jObject
     * @param info
     * @throws JSONException
     */
    public static void parseShopInfo(JSONObject jObject, ShopsInfo info)
            throws JSONException {
        // Fills the caller's ShopsInfo in place. id, longitude, latitude and unionId use opt
        // getters, which give "" or NaN when absent. address, name and numbers are required and
        // throw when missing.
        info.setShopId(jObject.optString("id"));
        info.setAddress(jObject.getString("address"));
        info.setLongitude(jObject.optDouble("longitude"));
        info.setLatitude(jObject.optDouble("latitude"));
        info.setName(jObject.getString("name"));
        info.setNumber(jObject.getString("numbers"));
        info.setUnionId(jObject.optString("unionId"));
    }

    /**
     * 解析系统公告
     *
     * @param jsonArray
     * @param cityId
     * @return
     * @throws JSONException
     */
    public static List<SysNoticeModel> parseSytemNoticeInfo(JSONArray jsonArray, int cityId) throws JSONException {
        // createTime is in seconds and is scaled to milliseconds, so 1500 becomes 1500000. The
        // cityId argument is stamped on every notice. Any missing key fails the whole list.
        List<SysNoticeModel> sysNoticeModels = new ArrayList<SysNoticeModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            SysNoticeModel model = new SysNoticeModel();
            model.setCityId(cityId);
            model.setDate(jObject.getLong("createTime") * 1000);
            model.setFrom(jObject.getString("name"));
            model.setId(jObject.getString("articleId"));
            model.setNewsAbstract(jObject.getString("newsAbstract"));
            model.setTitle(jObject.getString("newsTitle"));
            sysNoticeModels.add(model);
        }
        return sysNoticeModels;
    }

    /**
     * 解析余额明细
     *
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<TradeHistoryModel> parseBalanceDetail(JSONArray jsonArray)
            throws JSONException {
        // fundFlow and total are read as strings and parsed with Float.parseFloat, so a
        // non-numeric value throws NumberFormatException rather than JSONException. updateTime is
        // scaled from seconds to milliseconds.
        List<TradeHistoryModel> historyModels = new ArrayList<TradeHistoryModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            TradeHistoryModel model = new TradeHistoryModel();
            model.setAmonut(Float.parseFloat(jObject.getString("fundFlow")));
            model.setBalance(Float.parseFloat(jObject.getString("total")));
            model.setDate(jObject.getLong("updateTime") * 1000);
            model.setTradeType(jObject.getInt("type"));
            historyModels.add(model);
        }
        return historyModels;
    }

    /**
     * 解析环保排行
     *
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<GreenRankingsModel> parseGreenRankings(JSONArray jsonArray) throws JSONException {
        // nickname may be null and then becomes ""; every other key is required. carbonEmission is
        // narrowed from double to float.
        List<GreenRankingsModel> rankingsModels = new ArrayList<GreenRankingsModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            GreenRankingsModel model = new GreenRankingsModel();
            model.setAvatarPath(jObject.getString("savePath"));
            model.setAvaterName(jObject.getString("headPhoto"));
            model.setRank(jObject.getInt("rank"));
            model.setGreenPoint(jObject.getInt("green"));
            if (!jObject.isNull("nickname")) {
                model.setNickName(jObject.getString("nickname"));
            } else {
                model.setNickName("");
            }
            model.setUserId(jObject.getString("userId"));
            model.setHeaderVer(jObject.getInt("headVersion"));
            model.setCarbonEmission((float) jObject.getDouble("carbonEmission"));
            rankingsModels.add(model);
        }
        return rankingsModels;
    }

    /**
     * 解析支付账号
     *
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<PayAccount> parseAccounts(JSONArray jsonArray) throws JSONException {
        // Maps account, id, name and type one to one. Any missing key throws, and no accounts are
        // returned.
        List<PayAccount> payAccounts = new ArrayList<PayAccount>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            PayAccount account = new PayAccount();
            account.setAcount(jObject.getString("account"));
            account.setId(jObject.getString("id"));
            account.setName(jObject.getString("name"));
            account.setAcountType(jObject.getInt("type"));
            payAccounts.add(account);
        }
        return payAccounts;
    }

    /**
     * 解析启动页广告
     *
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<StartPageAD> parseStartPageAds(JSONArray jsonArray) throws JSONException {
        // startTime and endTime are scaled from seconds to milliseconds. type uses optInt and
        // defaults to 0; all other keys are required.
        List<StartPageAD> payAccounts = new ArrayList<StartPageAD>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            StartPageAD account = new StartPageAD();
            account.setStartTime(jObject.getLong("startTime") * 1000);
            account.setEndTime(jObject.getLong("endTime") * 1000);
            account.setId(jObject.getString("id"));
            account.setImageUrl(jObject.getString("image"));
            account.setMerchantId(jObject.getString("merchantId"));
            account.setType(jObject.optInt("type"));
            account.setCityId(jObject.getInt("cityId"));
            payAccounts.add(account);
        }
        return payAccounts;
    }

    /**
     * 解析啊我的环保积分
     *
     * @param jObject
     * @return
     * @throws JSONException
     */
    public static GreenPointsDetail parseGreenPoints(JSONObject jObject) throws JSONException {
        // Today's values, and the running totals for points and mileage, come from the green
        // object. The maximums, and the totals for saved money and carbon, come from statistics.
        // Both objects must be present.
        GreenPointsDetail detail = new GreenPointsDetail();
        JSONObject green = jObject.getJSONObject("green");
        JSONObject statistics = jObject.getJSONObject("statistics");
        detail.setTodayPoints((float) green.getDouble("green"));
        detail.setTotalPoints((float) green.getDouble("greenTotal"));
        detail.setTodayMileage((float) green.getDouble("distance"));
        detail.setTotalMileage((float) green.getDouble("distanceTotal"));
        detail.setMaxMileage((float) statistics.getDouble("distanceMax"));
        detail.setTodaySaveMoney((float) green.getDouble("saveMoney"));
        detail.setMaxSaveMoney((float) statistics.getDouble("saveMoneyMax"));
        detail.setTotalSaveMoney((float) statistics.getDouble("saveMoneyTotal"));
        detail.setTodayCarbonEmission((float) green.getDouble("carbonEmission"));
        detail.setMaxCarbonEmission((float) statistics.getDouble("carbonMax"));
        detail.setTotalCarbonEmission((float) statistics.getDouble("carbonTotal"));
        return detail;
    }


    public static String getJsonString(InputStream inputStream) throws Exception {
        // readLine strips line terminators, so a multi-line body is joined with no separators.
        // Valid JSON still parses, since it never needs a newline between tokens. Decoding uses
        // the platform default charset, and closing the stream is left to the caller.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }

    public static PushInsertingCoilModel insertingCoil(String json) throws Exception {
        // All four keys are required strings; a missing one throws JSONException to the caller.
        JSONObject object = new JSONObject(json);
        PushInsertingCoilModel model = new PushInsertingCoilModel();
        model.setType(object.getString("type"));
        model.setToUserId(object.getString("toUserId"));
        model.setContent(object.getString("content"));
        model.setEquipmentId(object.getString("equipmentId"));
        return model;
    }

    /**
     * dir arrives as text: the forward-direction word or "0" map to 0, and any other value maps to
     * 1, so "1" and unexpected text both become 1. The driver's name is stored both as driverName
     * and as userName.
     */
    public static PushContentModel acceptOrder(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        PushContentModel model = new PushContentModel();
        model.setDriverId(json.getString("driverId"));
        model.setOrderId(json.getString("orderId"));
        model.setRoadId(json.getString("roadId"));
        model.setDriverName(json.getString("driverName"));
        String dirStr = json.getString("dir");
        int dir;
        if (dirStr.equals("正向") || dirStr.equals("0")) {
            dir = 0;
        } else {
            dir = 1;
        }

        model.setDir(dir);
        model.setUserName(json.getString("driverName"));
        return model;
    }


    /**
     * Fields are read with strict getters, so a payload missing orderId, endAdd, useTime, status
     * or startAdd throws JSONException to the caller.
     */
    public static PushCancelOrderModel cancelOrder(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        PushCancelOrderModel model = new PushCancelOrderModel();
        model.setOrderId(json.getString("orderId"));
        model.setEndAddr(json.getString("endAdd"));
        model.setStartTime(json.getString("useTime"));
        model.setStartAddr(json.getString("status"));
        model.setStartAddr(json.getString("startAdd"));
        return model;
    }


    /**
     * Reads the same address and time keys as cancelOrder, but stores useTime as the creation
     * time. Every key is required.
     */
    public static PushTaxiCancelOrderModel PushTaxiString(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        PushTaxiCancelOrderModel model = new PushTaxiCancelOrderModel();
        model.setEndAddr(json.getString("endAdd"));
        model.setStartAddr(json.getString("startAdd"));
        model.setCreateTime(json.getString("useTime"));
        model.setOrderId(json.getString("orderId"));
        return model;
    }
}
