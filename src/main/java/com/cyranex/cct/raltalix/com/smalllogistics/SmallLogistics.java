/*
 * Implements the logistics module by turning each request bean into a form map and posting it
 * through the shared Eros client. Every request method builds a map of its own fields and passes
 * it to setBaseInfo to add the session fields. It then hands that map, a full URL and the input's
 * callback to executePost. executePost runs the call on an I/O thread, parses the JSON reply into
 * the callback's model type and delivers it on the main thread. URLs come from the base address
 * picked in init, so init must run before any request; the H5 methods only build URLs and never
 * touch the network.
 */
package com.cyranex.cct.raltalix.com.smalllogistics;

import android.text.TextUtils;
import android.util.Log;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;

import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderScanInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderTransferCountInput;
import raltalix.beans.inputbeans.smalllogistics.CheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.FindByAdcodeAndKeyWordInput;
import raltalix.beans.inputbeans.smalllogistics.GetCharteredLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetLogisticsOrdersH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetMyH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetOrderCarJobCountInput;
import raltalix.beans.inputbeans.smalllogistics.GetReviseOrderInfoInput;
import raltalix.beans.inputbeans.smalllogistics.GetSmallLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.NewCheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.QueryByAdcodeAndKeyWordInput;
import raltalix.beans.inputbeans.smalllogistics.QueryCornerMarkerNumInput;
import raltalix.beans.inputbeans.smalllogistics.QueryHasPrinterAndKdjcInput;
import raltalix.beans.inputbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderUserDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderVillageDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.SaveOrderForInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;
import raltalix.beans.inputbeans.smalllogistics.WaitConfirmedNumInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SmallLogistics extends ModuleBase implements ISmallLogistics {
    /**
     * Network client taken from the app in init; it is null until init runs.
     */
    private Eros eros;
    /**
     * Base address for the current environment, ending in a slash; each endpoint path is appended
     * to it.
     */
    private String baseUrl;

    @Override
    public void init() {
        // Both fields depend on the app's environment at init time; a later environment change is
        // not seen until init runs again.
        eros = appBase.getEros();
        baseUrl= UrlConfig.getBaseUrl(appBase.getEnvironment());
    }

    /**
     * Plain concatenation: a base ending in a slash plus the path app/user-my_mail_2 gives the
     * base followed by app/user-my_mail_2. If UrlConfig returned an empty base, the bare relative
     * path comes back.
     */
    private String getUrl(String url) {
        return baseUrl + url;
    }


    /**
     * Posts the map to url and returns at once; the callback later receives either onSuccess with
     * the parsed bean or onError with a code and message, both on the main thread. The map is read
     * on the I/O thread after this returns, so callers must not change it afterwards.
     */
    private <T extends CallbackBeanBase> void executePost(final String url, final Map<String, Object> map, final ModulesCallback<T> callback) {

        // Outside production the request is logged as key=value pairs, each followed by an
        // ampersand; for example shipNo A1 and appId 7 log as url?shipNo=A1&appId=7&, in whatever
        // order the map iterates.
        if(!appBase.getEnvironment().equals(Environment.PRODUCT)){
            String res = "";
            Set<String> sets = map.keySet();
            Iterator<String> iterator = sets.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // the token is masked so it does not end up in the log
                Object value = "token".equals(key) ? "***" : map.get(key);
                String s = res + key + "=" + value + "&";
                res = s;
            }
            Log.i("SmallLogistics发送：", url + "?" + res);
        }
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override

            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                // Blocking call, which is why the whole body runs on Schedulers.io(); any
                // exception it throws ends the stream through the observer's error path instead of
                // reaching onNext.
                String result = eros.executeExecutePost(url, map);
                if(!appBase.getEnvironment().equals(Environment.PRODUCT)){
                    Log.i("SmallLogistics返回：", result);
                }
                // The reply is parsed into the callback's own model type, so each endpoint's
                // response shape is chosen by the caller's callback, not here.
                e.onNext(JsonUtils.fromJson(result, callback.getModelType()));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<T>() {
            @Override
            public void onError(ResponseError e) {
                // Failures reach the caller only as the code and message of the ResponseError
                // supplied by BaseObserver.
                callback.onError(e.Code(), e.Message());
            }

            // The Disposable is not kept, so nothing here can cancel a request once issued.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull T bean) {
                // Runs on the main thread because of observeOn, so callbacks may update the UI
                // directly.
                callback.onSuccess(bean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Adds token, userId, appId, cityId and projectId from the app session, overwriting any
     * same-named key the caller already put. It returns the same map so it can be passed straight
     * to executePost.
     */
    private synchronized Map<String, Object> setBaseInfo(Map<String, Object> map) {
        map.put("token", appBase.getToken());
        map.put("userId", appBase.getUserId_2());
        map.put("appId", appBase.getAppId());
        map.put("cityId", appBase.getCityId());
        map.put("projectId",appBase.getProjectId());
        return map;
    }
    @Override
    public void getOrderCarJobCount(GetOrderCarJobCountInput getOrderCarJobCountInput) {
        Map<String,Object> map = new HashMap<>();
        // Fixed request values: user type 5 and the state list -1,0,4 sent as one comma-separated
        // string; userId here is replaced by setBaseInfo with the same session value.
        map.put("userType","5");
        map.put("userId",appBase.getUserId_2());
        map.put("states","-1,0,4");
        executePost(getUrl(Constant.ORDER_CAR_JOB_COUNT),setBaseInfo(map),getOrderCarJobCountInput.getCallback());
    }

    @Override
    public String getMyH5(GetMyH5Input getMyH5Input) {
        // Production gets the production page host; every other environment, including local and
        // QA, gets the test server page host, regardless of UrlConfig.
        switch (appBase.getEnvironment()) {
            case PRODUCT:
                return "http://logistics.carrier.example/" + Constant.MY_H5;//线上
            default:
                return "http://203.0.113.2:8097/" + Constant.MY_H5;//测试服
        }

    }

    /**
     * Joined to the environment's API base address from UrlConfig, unlike getMyH5, which picks its
     * own host.
     */
    @Override
    public String getCharteredLogisticsH5(GetCharteredLogisticsH5Input getCharteredLogisticsH5Input) {
        return getUrl(Constant.CHARTERED_LOGISTICS_H5);
    }

    @Override
    public String getLogisticsOrdersH5(GetLogisticsOrdersH5Input getLogisticsOrdersH5Input) {
        return getUrl(Constant.LOGISTICS_ORDERS_H5);
    }

    @Override
    public String getSmallLogisticsH5(GetSmallLogisticsH5Input getSmallLogisticsH5Input) {
        return getUrl(Constant.SMALL_LOGISTICS_H5);

    }

    @Override
    public void acceptOrderScan(AcceptOrderScanInput acceptOrderScanInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("shipNo", acceptOrderScanInput.getShipNo());
        executePost(getUrl(Constant.ACCEPT_ORDER_SCAN), setBaseInfo(map), acceptOrderScanInput.getCallback());

    }

    @Override
    public void checkItemNoRepeat(CheckItemNoRepeatInput checkItemNoRepeatInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemNo", checkItemNoRepeatInput.getItemNo());
        executePost(getUrl(Constant.CHECK_ITEM_NO_REPEAT), setBaseInfo(map), checkItemNoRepeatInput.getCallback());
    }



    @Override
    public void sendingManagementNum(SendingManagementNumInput sendingManagementNumInput) {
        // Count queries such as this one send only the session fields added by setBaseInfo.
        HashMap<String, Object> map = new HashMap<>();
        executePost(getUrl(Constant.SENDING_MANAGEMENT_NUM), setBaseInfo(map), sendingManagementNumInput.getCallback());
    }

    @Override
    public void acceptOrderTransferCount(AcceptOrderTransferCountInput acceptOrderTransferCountInput) {
        HashMap<String, Object> map = new HashMap<>();
        executePost(getUrl(Constant.ACCEPT_ORDER_TRANSFER_COUNT), setBaseInfo(map), acceptOrderTransferCountInput.getCallback());
    }

    @Override
    public void queryHasPrinterAndKdjc(QueryHasPrinterAndKdjcInput queryHasPrinterAndKdjcInput) {
        HashMap<String, Object> map = new HashMap<>();
        executePost(getUrl(Constant.QUERY_HAS_PRINTER_AND_KDJC), setBaseInfo(map), queryHasPrinterAndKdjcInput.getCallback());
    }

    @Override
    public void queryOrderDetailById(QueryOrderDetailByIdInput queryOrderDetailByIdInput) {
        Map<String, Object> map = new HashMap<>();
        // Posts to the hera-logistic detail endpoint; queryOrderVillageDetailById and
        // queryOrderUserDetailById send the same orderId field to logistics-api endpoints.
        map.put("orderId", queryOrderDetailByIdInput.getOrderId());
        executePost(getUrl(Constant.QUERY_ORDER_DETAIL_BYID), setBaseInfo(map), queryOrderDetailByIdInput.getCallback());

    }

    @Override
    public void queryItemNoRepeatCheckAndBelongCompany(QueryItemNoRepeatCheckAndBelongCompanyInput queryItemNoRepeatCheckAndBelongCompanyInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemNo", queryItemNoRepeatCheckAndBelongCompanyInput.getItemNo());
        executePost(getUrl(Constant.QUERY_ITEM_NO_REPEAT_CHECK_AND_BELONG_COMPANY), setBaseInfo(map), queryItemNoRepeatCheckAndBelongCompanyInput.getCallback());
    }


    /**
     * totalFee is passed through as the input supplies it; no conversion or check of the amount
     * happens here.
     */
    @Override
    public void onlinePayment(OnlinePaymentInput onlinePaymentInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelTypeId", onlinePaymentInput.getChannelTypeId());
        map.put("orderType", onlinePaymentInput.getOrderType());
        map.put("totalFee", onlinePaymentInput.getTotalFee());
        map.put("orderId", onlinePaymentInput.getOrderId());
        map.put("shipNo", onlinePaymentInput.getShipNo());
        executePost(getUrl(Constant.ON_LINE_PAYMENT), setBaseInfo(map), onlinePaymentInput.getCallback());

    }

    /**
     * Sends the same order identifiers as onlinePayment but no amount, to confirm the result of a
     * payment.
     */
    @Override
    public void payConfirming(UserConfirmingInput userConfirmingInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelTypeId", userConfirmingInput.getChannelTypeId());
        map.put("orderType", userConfirmingInput.getOrderType());
        map.put("orderId", userConfirmingInput.getOrderId());
        map.put("shipNo", userConfirmingInput.getShipNo());

        executePost(getUrl(Constant.PAY_CONFIRMING), setBaseInfo(map), userConfirmingInput.getCallback());
    }

    @Override
    public void waitConfirmedNum(WaitConfirmedNumInput waitConfirmedNumInput) {
        HashMap<String, Object> map = new HashMap<>();
        executePost(getUrl(Constant.WAIT_CONFIRMED_NUM), setBaseInfo(map), waitConfirmedNumInput.getCallback());
    }

    @Override
    public void queryByAdcodeAndKeyWord(QueryByAdcodeAndKeyWordInput queryByAdcodeAndKeyWordInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", queryByAdcodeAndKeyWordInput.getOrgId());
        map.put("keyWord", queryByAdcodeAndKeyWordInput.getKeyWord());
        executePost(getUrl(Constant.QUERY_BY_ADCODE_AND_KEY_WORD), setBaseInfo(map), queryByAdcodeAndKeyWordInput.getCallback());
    }

    @Override
    public void findByAdcodeAndKeyWord(FindByAdcodeAndKeyWordInput findByAdcodeAndKeyWordInput) {
        // Same fields as queryByAdcodeAndKeyWord; only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", findByAdcodeAndKeyWordInput.getOrgId());
        map.put("keyWord", findByAdcodeAndKeyWordInput.getKeyWord());
        executePost(getUrl(Constant.FIND_BY_ADCODE_AND_KEYWORD), setBaseInfo(map), findByAdcodeAndKeyWordInput.getCallback());
    }

    @Override
    public void saveOrderFor(SaveOrderForInput saveOrderForInput) {
        Map<String, Object> map = new HashMap<>();

        // orderId, reviseflag and remarks are sent only when non-empty, so the server sees them as
        // absent rather than as empty strings; a null value also leaves the key out.
        if (!TextUtils.isEmpty(saveOrderForInput.getOrderId())&&!saveOrderForInput.getOrderId().equals("")){
            map.put("orderId",saveOrderForInput.getOrderId());
        }
        if (!TextUtils.isEmpty(saveOrderForInput.getReviseflag())&&!saveOrderForInput.getReviseflag().equals("")){
            map.put("reviseflag",saveOrderForInput.getReviseflag());
        }
        // These four fields are always put, even when null.
        map.put("toId",saveOrderForInput.getToId());
        map.put("toName",saveOrderForInput.getToName());
        map.put("orderType",saveOrderForInput.getOrderType());
        map.put("orderState",saveOrderForInput.getOrderState());

        if (!TextUtils.isEmpty(saveOrderForInput.getRemarks())&&!saveOrderForInput.getRemarks().equals("")){
            map.put("remarks",saveOrderForInput.getRemarks());
        }
        // The item list is put as an object; how it is encoded in the form is left to the Eros
        // client.
        map.put("itemList",saveOrderForInput.getItemList());

        executePost(getUrl(Constant.SAVE_ORDER_FOR),setBaseInfo(map),saveOrderForInput.getCallback());
    }


    @Override
    public void getReviseOrderInfo(GetReviseOrderInfoInput getReviseOrderInfoInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", getReviseOrderInfoInput.getOrderId());
        executePost(getUrl(Constant.GET_REVISE_ORDER_INFO), setBaseInfo(map), getReviseOrderInfoInput.getCallback());
    }

    @Override
    public void newCheckItemNoRepeat(NewCheckItemNoRepeatInput newCheckItemNoRepeatInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemNo", newCheckItemNoRepeatInput.getItemNo());
        // Posts to the logistics-api check, while checkItemNoRepeat sends the same itemNo to the
        // hera-logistic one.
        executePost(getUrl(Constant.GET_CHECK_ITEM_NO_REPEAT), setBaseInfo(map), newCheckItemNoRepeatInput.getCallback());
    }

    @Override
    public void queryOrderVillageDetailById(QueryOrderVillageDetailByIdInput queryOrderVillageDetailByIdInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", queryOrderVillageDetailByIdInput.getOrderId());
        executePost(getUrl(Constant.GET_QUERY_ORDER_VILLAGE_DETAIL_BY_ID), setBaseInfo(map), queryOrderVillageDetailByIdInput.getCallback());

    }

    @Override
    public void queryCornerMarkerNum(QueryCornerMarkerNumInput queryCornerMarkerNum) {
        HashMap<String, Object> map = new HashMap<>();
        executePost(getUrl(Constant.QUERY_CORNER_MARKER_NUM), setBaseInfo(map), queryCornerMarkerNum.getCallback());
    }

    @Override
    public void queryOrderUserDetailById(QueryOrderUserDetailByIdInput queryOrderUserDetailByIdInput) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", queryOrderUserDetailByIdInput.getOrderId());
        executePost(getUrl(Constant.QUERY_ORDER_USER_DETAIL_BY_ID), setBaseInfo(map), queryOrderUserDetailByIdInput.getCallback());
    }


}
