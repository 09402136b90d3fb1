/*
 * Session-bound POSTs: each public method puts its own values in a fresh map, adds the five shared
 * session keys in setBaseInfo, and sends the map to getUrl(function) through executePost.
 * executePost performs the blocking request on an IO thread, parses the answer into the callback's
 * model type with Gson, and calls onSuccess or onError on the main thread. init must run before
 * any request, because it sets both eros and baseUrl.
 */
package com.raltalix.minos;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUrlConfig;

import raltalix.beans.inputbeans.minos.CancelUserTokenInput;
import raltalix.beans.inputbeans.minos.RegisterUserTokenInput;
import raltalix.beans.inputbeans.minos.UpdateUserGpsInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Push-token and GPS module: registers the user's push ids after login, cancels them on logout and
 * reports the user's position. POST form to ZXBusUrlConfig.MINOS + "/api/" + function.
 */
public class Minos extends ModuleBase {
    private Eros eros;
    private String baseUrl;

    @Override
    public void init() {
        eros = appBase.getEros();
        // Copied once, so every later request uses the value ZXBusUrlConfig.MINOS had when init
        // ran.
        baseUrl = ZXBusUrlConfig.MINOS;
    }

    private String getUrl(String function) {
        // getUrl("cancel_user_token") gives MINOS followed by /api/cancel_user_token; a trailing
        // slash on MINOS would produce //api/ in the path.
        return baseUrl + "/api/" + function;
    }

    private <T extends CallbackBeanBase> void executePost(final String url, final Map<String, Object> params, final ModulesCallback<T> callback) {
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                // Blocking call on a Schedulers.io thread; an exception from it or from Gson skips
                // onNext and goes to the observer's error path.
                String response = eros.executeExecutePost(url, params);
                // Gson returns null for an empty answer, and RxJava's emitter reports a null
                // onNext as an error instead of delivering it.
                emitter.onNext(JsonUtils.fromJson(response, callback.getModelType()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<T>() {
            // The Disposable is dropped, so nothing here can stop a request once it has started.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull T cbBean) {
                callback.onSuccess(cbBean);
            }

            @Override
            public void onError(ResponseError responseError) {
                callback.onError(responseError.Code(), responseError.Message());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private synchronized Map<String, Object> setBaseInfo(Map<String, Object> map) {
        // Overwrites a key of the same name in the caller's map and returns that same map.
        map.put("token", appBase.getToken());
        map.put("userId", appBase.getUserId_2());
        map.put("appId", appBase.getAppId());
        map.put("cityId", appBase.getCityId());
        map.put("projectId", appBase.getProjectId());
        return map;
    }

    public void registerUserToken(RegisterUserTokenInput input) {
        Map<String, Object> map = new HashMap<>();
        // The push ids come from appBase, not from the input; only the callback is taken from the
        // input.
        map.put("clientId", appBase.getClientId());
        map.put("registrationId", appBase.getRegistrationId());
        map.put("equipmentId", appBase.getDeviceToken());
        executePost(getUrl("register_user_token"), setBaseInfo(map), input.getCallback());
    }

    public void cancelUserToken(CancelUserTokenInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentId", appBase.getDeviceToken());
        executePost(getUrl("cancel_user_token"), setBaseInfo(map), input.getCallback());
    }

    public void updateUserGps(UpdateUserGpsInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", input.getLongitude());
        map.put("latitude", input.getLatitude());
        map.put("time", input.getTime());
        executePost(getUrl("update_user_gps"), setBaseInfo(map), input.getCallBack());
    }
}
