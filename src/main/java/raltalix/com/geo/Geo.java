/*
 * Sends car location queries as HTTP posts and hands the parsed reply to the caller's callback on
 * the Android main thread. init must run first, since it takes the Eros client from appBase and
 * resolves baseUrl from the environment. Until then both fields are null. Each public query builds
 * a fresh parameter map, adds the shared session fields through setBaseInfo, prefixes the path
 * with getUrl and calls executePost. executePost runs the post on an io thread, parses the JSON
 * into the callback's model type, and reports success or error through that callback.
 */
package raltalix.com.geo;

import android.util.Log;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;

import raltalix.beans.inputbeans.geo.QueryCarPositionInput;
import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class Geo extends ModuleBase implements IGeo {
    private Eros eros;
    private String baseUrl;

    @Override
    public void init() {
        eros = appBase.getEros();
        baseUrl = UrlConfig.getBaseUrl(appBase.getEnvironment());
    }

    private String getUrl(String url) {
        switch (appBase.getEnvironment()) {
            case LOCAL:
                url = baseUrl + url;
                break;
            case EXPERIMENT:
                url = baseUrl + url;
                break;
            case QA:
                url = baseUrl + url;
                break;
            case PRODUCT:
                url = baseUrl + url;
                break;
            default:
                url = baseUrl + url;
                break;
        }
        return url;
    }

    /**
     * Generic over the callback bean type, so callback.getModelType() decides which class the JSON
     * reply is parsed into.
     */
    private <T extends CallbackBeanBase> void executePost(final String uri, final Map<String, Object> params, final ModulesCallback<T> callback) {
        // Outside PRODUCT, logs the request as a query string in which each pair is followed by
        // '&'. For example, params {a=1} log as "uri?a=1&" plus the send time.
        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
            String paramString = "";
            for (Map.Entry entry : params.entrySet()) {
                // the token is masked so it never reaches the log
                Object value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
                paramString = paramString + entry.getKey() + "=" + value + "&";
            }
            Log.i("Geo发送：", uri + "?" + paramString + "发送时间 == " + System.currentTimeMillis());
        }
        // Nothing runs until subscribe is called below. subscribeOn(io) keeps the blocking post
        // off the calling thread, and observeOn(mainThread) delivers the result on the UI thread.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                // A blocking network call; RxJava routes any exception thrown in this block to the
                // observer's error path instead of onNext.
                String response = eros.executeExecutePost(uri, params);
                if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
                    Log.i("Geo返回：", response + "返回时间 == " + System.currentTimeMillis());
                }
                // Parses the raw reply into the class the callback reports.
                T cbBean = JsonUtils.fromJson(response, callback.getModelType());
                emitter.onNext(cbBean);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull T cbBean) {
                        // Runs on the main thread because of observeOn, so the callback may touch
                        // UI.
                        callback.onSuccess(cbBean);
                    }

                    @Override
                    public void onError(ResponseError responseError) {
                        // Passes on the code and message that BaseObserver hands to this override
                        // as a ResponseError.
                        callback.onError(responseError.Code(), responseError.Message());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the session fields into the caller's map in place and returns that same map. A query
     * key with one of these names is overwritten. The method holds the Geo instance lock while it
     * reads the appBase values.
     */
    private synchronized Map<String, Object> setBaseInfo(Map<String, Object> map) {
        // This is the key that executePost replaces with "***" when it logs.
        map.put("token", appBase.getToken());
        map.put("userId", appBase.getUserId_2());
        map.put("appId", appBase.getAppId());
        map.put("cityId", appBase.getCityId());
        map.put("projectId", appBase.getProjectId());
        return map;
    }

    @Override
    public void queryNearbyCar(QueryNearbyCarInput input) {
        Map<String, Object> data = new HashMap<>();
        data.put("longitude", input.getLongitude());
        data.put("latitude", input.getLatitude());
        // A new map is built on every call, so concurrent queries never share parameters.
        // Query-specific keys go in first, then the session fields, then the post.
        executePost(getUrl(Constant.QUERY_NEARBY_CAR), setBaseInfo(data), input.getCallback());
    }

    @Override
    public void queryCarPosition(QueryCarPositionInput input) {
        Map<String, Object> data = new HashMap<>();
        data.put("busNo", input.getBusNo());
        data.put("carColor", input.getCarColor());
        // Takes the same path as queryNearbyCar, with the bus number and color as the query keys.
        executePost(getUrl(Constant.QUERY_CAR_POSITION), setBaseInfo(data), input.getCallback());
    }
}
