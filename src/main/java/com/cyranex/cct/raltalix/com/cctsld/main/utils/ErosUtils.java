/*
 * Launches Weex pages by their script path and sends events to running Weex instances. Each to...
 * method packs the caller's appId, token, userId and a JSON string of userType into a map. It
 * wraps that map in a RouterModel with mode "PUSH" and passes the path, the model serialized as
 * JSON, and the callback to ErosRouterAdapter.open. The new...Instance methods put the same map,
 * as JSON, into a SimpleWeexFragment's arguments and return the fragment without opening it. The
 * send methods build a map and hand it to PageInstanceManager, and only instance ids registered
 * there beforehand receive it.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dranonex.framework.fragment.AbstractWeexFragment;
import com.dranonex.framework.manager.impl.GlobalEventManager;
import com.dranonex.framework.model.RouterModel;
import com.cyranex.cct.raltalix.com.cctsld.Utils.DebugHelper;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexFragment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.bridge.JSCallback;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErosUtils {
    public static final String TYPE_CUSTOM_BUS = "1";//定制巴士

    public static final String TYPE_BUS = "2";//巴士

    public static final String TYPE_CHARTERED_BUS = "3";//包车

    public static final String TYPE_CHARTERED_LOGISTICS = "5";//包车物流

    /**
     * Each path below is used twice by its method. The launchers put it in the RouterModel and
     * also pass it as the separate url argument to open. The fragment factories use it as both the
     * render URL and the instance key.
     */
    private static final String URL_CUSTOM_MADE_BUS =
            "/pages/project/components/v4.0/Home/index.js";

    private static final String URL_CALLING_HISTORY =
            "/pages/project/components/v4.1/Home/callHistory/index.js";

    private static final String URL_CALLING_BUS =
            "/pages/project/components/v4.1/Home/callCars/index.js";

    private static final String URL_BUY_TICKET =
            "/pages/project/components/v4.1/Home/wantBuyTicket/index.js";

    private static final String URL_CHARTERED_BUS =
            "/pages/project/components/v4.2/Home/index.js";

    public static final String URL_REBULAR_BUS =
            "/pages/project/components/v4.1/Home/callRegularBus/index.js";

    public static final String URL_WRITE_JOURY_ORDER =
            "/pages/project/components/v4.1/Home/vehicleRouting/writeJunoryPage/index.js";

    public static final String URL_SHIPPING_MANAGEMENT =
            "/pages/project/logistics/sendManage/index.js";

    public static final String URL_RECEIVING_MANAGEMENT =
            "/pages/project/logistics/getManage/index.js";

    public static final String URL_TO_BE_CONFIRMED =
            "/pages/project/logistics/unknowSurePage/index.js";

    public static final String URL_TRANSIT_LOGISTICS =
            "/pages/project/logistics/transitPage/index.js";

    public static final String URL_CHARTERED_LOGISTICS =
            "/pages/project/logistics/charteredVehicle/placeAnOrder/index.js";

    public static final String URL_CHARTERED_LOGISTICS_ORDER_LIST =
            "/pages/project/logistics/charteredVehicle/myOrders/index.js";

    private static final String URL_CUSTOM_BUS_ORDER =
            "/pages/project/components/v4.0/Order/index.js";

    private static final String URL_BUS_ORDER =
            "/pages/project/components/v4.1/Order/index.js";

    private static final String URL_CHARTERED_BUS_ORDER =
            "/pages/project/components/v4.2/Order/index.js";

    private static final String URL_MY =
            "/pages/project/components/v4.0/My/index.js";

    /**
     * Only this launcher adds appType "3"; the other launchers send just appId, token, userId and
     * userType. userType goes out as a JSON array string, so a list of 1 and 2 arrives as the text
     * [1,2], not as a list.
     */
    public static void toCustomMadeBus(Context context, final String appId, String token, String userId, List<Integer> userType,
                                       final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("appType", "3");
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        // The model is serialized before the hand-off, so the adapter receives a string rather
        // than the RouterModel object.
        final RouterModel busRouterModel = new RouterModel(URL_CUSTOM_MADE_BUS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_CUSTOM_MADE_BUS, JSON.toJSONString(busRouterModel), callback);
    }
    /**
     * Same payload as the other plain launchers, aimed at URL_MY.
     */
    public static void toMy(Context context, final String appId, String token, String userId, List<Integer> userType,
                                       final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_MY,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_MY, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Builds the page without opening it, so the caller must attach the returned fragment. The
     * order page path is stored under both rengerPageUrl and instance_key, and the parameter map
     * is stored as one JSON string under rengerPageParams.
     */
    public static AbstractWeexFragment newCustomBusOrderInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                                   final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        SimpleWeexFragment weexFragment = new SimpleWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rengerPageUrl", URL_CUSTOM_BUS_ORDER);
        bundle.putString("instance_key", URL_CUSTOM_BUS_ORDER);
        bundle.putString("rengerPageParams", JSON.toJSONString(busParamsMap));
        weexFragment.setArguments(bundle);
        return weexFragment;
    }

    /**
     * Plain launcher for the call-history page, with the four common keys.
     */
    public static void toCallingHistory(Context context, final String appId, String token, String userId, List<Integer> userType,
                                    final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_CALLING_HISTORY,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_CALLING_HISTORY, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Besides the common keys, sends the chosen route bean as JSON under data. It adds searchData
     * only when it is non-null, so the page then sees no searchData key at all rather than a null
     * entry. The whole parameter map, as JSON, goes to DebugHelper.showToastMessage before the
     * page is opened.
     */
    public static void toCallingBus(Context context, final String appId, String token, String userId, List<Integer> userType,
                                    final QueryRegularBusRoadCBBean.RlBean rlBean, final Map<String, Object> searchData,
                                    final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        // A null rlBean is still put under data, serialized by fastjson rather than skipped.
        busParamsMap.put("data", JSON.toJSONString(rlBean));
        if (searchData != null){
            busParamsMap.put("searchData", JSON.toJSONString(searchData));
        }
        DebugHelper.showToastMessage(JSON.toJSONString(busParamsMap));
        final RouterModel busRouterModel = new RouterModel(URL_CALLING_BUS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_CALLING_BUS, JSON.toJSONString(busRouterModel), callback);
    }


    /**
     * Builds exactly the payload that toCallingBus builds, including the conditional searchData
     * and the toast, but opens the ticket-buying page.
     */
    public static void toBuyTicket(Context context, final String appId, String token, String userId, List<Integer> userType,
                                    final QueryRegularBusRoadCBBean.RlBean rlBean, final Map<String, Object> searchData,
                                    final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        busParamsMap.put("data", JSON.toJSONString(rlBean));
        if (searchData != null){
            busParamsMap.put("searchData", JSON.toJSONString(searchData));
        }
        DebugHelper.showToastMessage(JSON.toJSONString(busParamsMap));
        final RouterModel busRouterModel = new RouterModel(URL_BUY_TICKET,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_BUY_TICKET, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Same fragment pattern as newCustomBusOrderInstance with the regular order path. Each order
     * page therefore gets its own instance_key.
     */
    public static AbstractWeexFragment newBusOrderInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                                 final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));

        SimpleWeexFragment weexFragment = new SimpleWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rengerPageUrl", URL_BUS_ORDER);
        bundle.putString("instance_key", URL_BUS_ORDER);
        bundle.putString("rengerPageParams", JSON.toJSONString(busParamsMap));
        weexFragment.setArguments(bundle);
        return weexFragment;
    }

    /**
     * Plain launcher for the chartered-bus home page.
     */
    public static void toCharteredBus(Context context, final String appId, String token, String userId, List<Integer> userType,
                                    final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_CHARTERED_BUS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_CHARTERED_BUS, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Fragment factory for the chartered-bus order page, keyed by its own path.
     */
    public static AbstractWeexFragment newCharteredBusOrderInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                              final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        SimpleWeexFragment weexFragment = new SimpleWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rengerPageUrl", URL_CHARTERED_BUS_ORDER);
        bundle.putString("instance_key", URL_CHARTERED_BUS_ORDER);
        bundle.putString("rengerPageParams", JSON.toJSONString(busParamsMap));
        weexFragment.setArguments(bundle);
        return weexFragment;
    }

    /**
     * Plain launcher for the regular-bus page. URL_REBULAR_BUS is public, unlike most of the page
     * paths.
     */
    public static void toRegularBusInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                              final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_REBULAR_BUS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_REBULAR_BUS, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Plain launcher for the shipping-management page.
     */
    public static void toShippingManagementInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                            final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_SHIPPING_MANAGEMENT,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_SHIPPING_MANAGEMENT, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Plain launcher for the transit-logistics page.
     */
    public static void toTransitLogisticsInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                        final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_TRANSIT_LOGISTICS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_TRANSIT_LOGISTICS, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Plain launcher for the to-be-confirmed page.
     */
    public static void toBeConfirmedInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                  final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_TO_BE_CONFIRMED,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_TO_BE_CONFIRMED, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Plain launcher for the receiving-management page.
     */
    public static void toReceivingManagementInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                             final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_RECEIVING_MANAGEMENT,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_RECEIVING_MANAGEMENT, JSON.toJSONString(busRouterModel), callback);
    }

    /**
     * Plain launcher for the chartered-logistics order-placing page.
     */
    public static void toCharteredLogisticsInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                     final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        final RouterModel busRouterModel = new RouterModel(URL_CHARTERED_LOGISTICS,
                "PUSH", busParamsMap, null, false, null, true);
        ErosRouterAdapter.getInstance().open(context, URL_CHARTERED_LOGISTICS, JSON.toJSONString(busRouterModel), callback);
    }


    /**
     * Fragment factory for the chartered-logistics order list, keyed by that list's path.
     */
    public static AbstractWeexFragment newCharteredLogisticsOrderListInstance(Context context, final String appId, String token, String userId, List<Integer> userType,
                                                                            final JSCallback callback){
        Map<String, Object> busParamsMap = new HashMap<>();
        busParamsMap.put("appId", appId);
        busParamsMap.put("token", token);
        busParamsMap.put("userId", userId);
        busParamsMap.put("userType", JSON.toJSONString(userType));
        SimpleWeexFragment weexFragment = new SimpleWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rengerPageUrl", URL_CHARTERED_LOGISTICS_ORDER_LIST);
        bundle.putString("instance_key", URL_CHARTERED_LOGISTICS_ORDER_LIST);
        bundle.putString("rengerPageParams", JSON.toJSONString(busParamsMap));
        weexFragment.setArguments(bundle);
        return weexFragment;
    }


    /**
     * Parses message as a JSON object into a map and broadcasts it. For example,
     * {"type":"refresh"} reaches every registered instance as a map whose key type holds
     * "refresh". Any exception from parsing or sending is caught and printed, so the caller gets
     * no error and, on a parse failure, nothing is sent.
     */
    public static void sendMessage(String message){
        try {
            HashMap<String, Object> params = JSON.parseObject(message, new TypeReference<HashMap<String, Object>>() {
            });
            PageInstanceManager.getInstance().sendEventToAllInstance(params);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The value is stored as a String, so "2" goes out as text.
     */
    public static void sendRefreshMessage(String typeMessage){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", typeMessage);
        PageInstanceManager.getInstance().sendEventToAllInstance(params);
    }

    /**
     * Same key as sendRefreshMessage, but the value is an Integer and is serialized as a number
     * rather than text.
     */
    public static void sendTypeMessage(int typeMessage){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", typeMessage);
        PageInstanceManager.getInstance().sendEventToAllInstance(params);
    }

    /**
     * Registry mapping a page key to the ids of the Weex instances showing that page. One key can
     * hold several ids, and events reach only the ids stored here.
     */
    public static class PageInstanceManager{
        /**
         * Created lazily by getInstance and then shared by every caller.
         */
        private static PageInstanceManager instance = null;
        /**
         * Page key to the list of instance ids. A list can become empty after unregister and still
         * stay in the map.
         */
        private Map<String, List<String>> instances = new HashMap<>();


        private PageInstanceManager(){}
        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * creating a manager.
         */
        public static PageInstanceManager getInstance(){
            if (instance == null){
                synchronized (PageInstanceManager.class){
                    if (instance == null){
                        instance = new PageInstanceManager();
                    }
                }
            }
            return instance;
        }

        /**
         * Creates the list on the first registration of a key, then appends. Registering the same
         * id twice stores it twice, so that instance gets every event twice until it is
         * unregistered.
         */
        public void register(@NonNull String pageKey, @NonNull String InstanceId){
            List<String> lists = instances.get(pageKey);
            if (lists == null){
                lists = new ArrayList<>();
                instances.put(pageKey, lists);
            }
            lists.add(InstanceId);
        }

        /**
         * Removes every occurrence of the id under that key, including duplicates from repeated
         * register calls. An unknown key does nothing.
         */
        public void unregister(@NonNull String pageKey, @NonNull String InstanceId){
            List<String> lists = instances.get(pageKey);
            if (lists != null){
                int i = 0;
                while (i < lists.size()){
                    if (lists.get(i).equals(InstanceId)){
                        // the next element shifts into index i, so it is checked without advancing
                        lists.remove(i);
                        continue;
                    }
                    i++;
                }
            }
        }

        /**
         * Drops the key together with all of its ids in one step.
         */
        public void unregister(@NonNull String pageKey){
            instances.remove(pageKey);
        }


        /**
         * Walks every registered key. With nothing registered the call does nothing.
         */
        public void sendEventToAllInstance(@NonNull Map<String, Object> params) {
            for (String key : instances.keySet()){
                sendEventToInstance(key, params);
            }
        }

        /**
         * Ids for which WXSDKManager returns no instance are skipped but stay in the list; only an
         * unregister call removes them.
         */
        public void sendEventToInstance(@NonNull String pageKey, @NonNull Map<String, Object> params){
            List<String> lists = instances.get(pageKey);
            if (lists != null){
                for (String id : lists){
                    WXSDKInstance wxsdkInstance = WXSDKManager.getInstance().getSDKInstance(id);
                    if (wxsdkInstance != null){
                        GlobalEventManager.pushMessage(wxsdkInstance, params);
                    }
                }
            }
        }
    }

}
