/*
 * Implements the two IApollo bus queries by posting a parameter map through the app's Eros client
 * and handing the parsed reply to the caller's callback. init must run first, because it sets the
 * client and the base URL that every later call reads. Each query puts the session token and its
 * inputs into a map, builds its URL with getStringUrl and calls executePost. executePost logs the
 * request outside the PRODUCT environment and runs the blocking post on an RxJava io thread. It
 * then parses the JSON into the callback's model type and reports success or error on the Android
 * main thread.
 */
package com.raltalix.apollo;

import android.util.Log;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;

import raltalix.beans.inputbeans.apollo.QueryBusByBusNoInput;
import raltalix.beans.inputbeans.apollo.QueryRoadPointByIdInput;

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

public class Apollo extends ModuleBase implements IApollo {
    private Eros eros;
    /**
     * Static, so every Apollo instance shares one base URL, and the most recent init call sets it
     * for all of them.
     */
    private static String baseUrl;

    @Override
    public void init() {
        // Without init, eros stays null and the post fails, and getStringUrl appends the text
        // "null" where the base URL should be.
        eros = this.appBase.getEros();
        baseUrl = ApolloConfig.getBaseUrl(this.appBase.getEnvironment());
    }

    /**
     * Builds baseUrl + "/api/" + str + "/286"; with base URL B and str "query_bus_by_busno" the
     * result is B/api/query_bus_by_busno/286.
     */
    private synchronized String getStringUrl(String str) {
        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        url.append("/api/");
        url.append(str);
        url.append("/");
        url.append(286);
        return url.toString();
    }

    private <T extends CallbackBeanBase> void executePost(final String uri, final Map<String, Object> params, final ModulesCallback<T> callback) {
        // Requests are logged only outside PRODUCT, and because the map is a HashMap the
        // parameters appear in no fixed order.
        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
            String paramsString = "";
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                // keep the session token out of the log
                if ("app_token".equals(key)) {
                    val = "***";
                }
                // Every pair ends in "&", so a single parameter id=5 logs as "id=5&", with a
                // trailing ampersand.
                paramsString += (key + "=" + val + "&");
            }
            Log.i("Apollo发送：", uri + "?" + paramsString);
        }
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                // Runs on an io thread because of subscribeOn below; if this call or the parsing
                // throws, the stream ends with an error and onNext never fires.
                String result = eros.executeExecutePost(uri, params);
                if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
                    Log.i("Apollo返回：", result);
                }
                // The reply is parsed into whatever class the callback reports, so that class must
                // match the callback's type T.
                e.onNext(JsonUtils.fromJson(result, callback.getModelType()));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    // Because of observeOn, both callbacks run on the main thread, and the error
                    // code and message are passed to the caller unchanged.
                    @Override
                    public void onError(ResponseError e) {
                        callback.onError(e.Code(), e.Message());
                    }

                    @Override
                    public void onNext(@NonNull T base) {
                        callback.onSuccess(base);
                    }

                    // Nothing more to do here, since the single parsed result was already
                    // delivered in onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    @Override
    public void queryRoadPointById(QueryRoadPointByIdInput input) {
        Map<String, Object> map = new HashMap<>();
        // The token goes with every query; executePost shows it as "***" when logging.
        map.put("app_token", appBase.getToken());
        map.put("id", input.getRoadId());
        executePost(getStringUrl("query_road_point_by_id"), map, input.getCallback());
    }

    @Override
    public void queryBusByBusNo(QueryBusByBusNoInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_token", appBase.getToken());
        map.put("longitude", input.getLongitude());
        map.put("latitude", input.getLatitude());
        map.put("busNo", input.getBusNo());
        map.put("direction", input.getDirection());
        map.put("roadId", input.getRoadId());
        executePost(getStringUrl("query_bus_by_busno"), map, input.getCallBack());
    }
}
