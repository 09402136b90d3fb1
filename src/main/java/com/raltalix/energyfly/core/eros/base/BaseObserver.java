/*
 * Converts each failure an RxJava stream reports into a ResponseError holding a numeric code and
 * the throwable's message, then passes it to the abstract onError(ResponseError) that subclasses
 * implement. HTTP failures keep their status when it lies in 400–599. Other HTTP statuses and
 * unrecognised throwables get -10001, JSON parse failures -10002, and I/O failures -10003 or
 * -10004 depending on the message text.
 */
package com.raltalix.energyfly.core.eros.base;

import com.google.gson.JsonParseException;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Subclasses still have to supply onSubscribe, onNext and onComplete from Observer, since only
 * onError is written here.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onError(@NonNull Throwable e) {
        ResponseError responseError = new ResponseError();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            // 401 is treated like the rest of 400–499; a status such as 302 or 600 falls to the
            // else branch and is reported as -10001, so the real status is lost.
            if (code == 401) {
                responseError.setCode(code);
                responseError.setMessage(e.getMessage());
            } else if (code >= 400 && code < 500) {
                responseError.setCode(code);
                responseError.setMessage(e.getMessage());
            } else if (code >= 500 && code < 600) {
                responseError.setCode(code);
                responseError.setMessage(e.getMessage());
            } else {
                responseError.setCode(-10001);
                responseError.setMessage(e.getMessage());
            }

            onError(responseError);
        } else if (e instanceof IOException) {
            // Connection failures get their own code, other I/O errors a generic one
            if (e.getMessage() != null && (e.getMessage().contains("Failed to connect to") || e.getMessage()
                    .contains("No address associated with hostname"))) {
                responseError.setCode(-10003);
            } else {
                responseError.setCode(-10004);
            }
            responseError.setMessage(e.getMessage());
            onError(responseError);
        } else if (e instanceof JsonParseException) {
            responseError.setCode(-10002);
            responseError.setMessage(e.getMessage());
            onError(responseError);
        } else {
            responseError.setCode(-10001);
            responseError.setMessage(e.getMessage());
            onError(responseError);
        }

    }

    public abstract void onError(ResponseError e);
}
