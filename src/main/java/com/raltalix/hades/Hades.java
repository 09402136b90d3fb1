/*
 * Complaint and feedback requests: each public method fills a map with its input's fields, adds
 * the five shared session keys through setBaseInfo, and hands it to executePost with the input's
 * callback. executePost runs the blocking POST on an IO thread, parses the text into the
 * callback's model type and delivers either the bean or the error on the main thread. init must
 * run first, because it fetches the Eros instance that every request uses.
 */
package com.raltalix.hades;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;
import com.cyranex.cct.raltalix.com.cctsld.base.http.APIConstants;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUrlConfig;

import raltalix.beans.inputbeans.hades.CommitComplaintInput;
import raltalix.beans.inputbeans.hades.CommitFeedbackInput;
import raltalix.beans.inputbeans.hades.GetComplaintTypeInput;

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
 * Complaint and feedback module: POST form to the complaint and feedback addresses of
 * ZXBusUrlConfig with the function names of APIConstants.
 */
public class Hades extends ModuleBase {
    private Eros eros;

    @Override
    public void init() {
        // Before init, eros is null and any request fails inside subscribe with a
        // NullPointerException, which is routed to the observer's error path rather than thrown to
        // the caller.
        eros = appBase.getEros();
    }

    private <T extends CallbackBeanBase> void executePost(final String url, final Map<String, Object> params, final ModulesCallback<T> callback) {
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                // Runs on a Schedulers.io thread because of subscribeOn, so blocking here does not
                // hold up the main thread; an exception thrown here or by Gson goes to the
                // observer's error path.
                String response = eros.executeExecutePost(url, params);
                // An empty answer makes Gson return null, and RxJava's emitter turns a null onNext
                // into an error.
                emitter.onNext(JsonUtils.fromJson(response, callback.getModelType()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<T>() {
            // The Disposable is not kept, so once subscribed the request runs to its end.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull T cbBean) {
                callback.onSuccess(cbBean);
            }

            @Override
            public void onError(ResponseError responseError) {
                // Runs on the main thread, like onNext; this is the only path by which
                // callback.onError is called.
                callback.onError(responseError.Code(), responseError.Message());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private synchronized Map<String, Object> setBaseInfo(Map<String, Object> map) {
        // Writes into the caller's map and returns it; a key of the same name already there would
        // be replaced.
        map.put("token", appBase.getToken());
        map.put("userId", appBase.getUserId_2());
        map.put("appId", appBase.getAppId());
        map.put("cityId", appBase.getCityId());
        map.put("projectId", appBase.getProjectId());
        return map;
    }

    public void commitComplaint(CommitComplaintInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("adcode", input.getAdcode());
        map.put("complaintType", input.getComplaintType());
        map.put("complaintTarget", input.getComplaintTarget());
        map.put("targetProperty1", input.getTargetProperty1());
        map.put("targetProperty2", input.getTargetProperty2());
        map.put("targetProperty3", input.getTargetProperty3());
        map.put("contactInfo", input.getContactInfo());
        map.put("occurrenceTime", input.getOccurrenceTime());
        map.put("complaintContent", input.getComplaintContent());
        executePost(ZXBusUrlConfig.HADES_COMPLAINT_URL + APIConstants.API_addComplaintInfo, setBaseInfo(map), input.getCallback());
    }

    public void commitFeedback(CommitFeedbackInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("adcode", input.getAdcode());
        map.put("content", input.getContent());
        executePost(ZXBusUrlConfig.HADES_FEEDBACK_URL + APIConstants.API_addFeedBack, setBaseInfo(map), input.getCallback());
    }

    public void getComplaintType(GetComplaintTypeInput input) {
        // Sends only the five session keys.
        executePost(ZXBusUrlConfig.HADES_COMPLAINT_URL + "getComplaintType", setBaseInfo(new HashMap<String, Object>()), input.getCallback());
    }
}
