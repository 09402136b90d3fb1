/*
 * Retrofit Callback that routes each outcome to exactly one of six abstract handlers, chosen by
 * the status code or by the type of the failure.
 */
package com.raltalix.energyfly.core.eros;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that sorts the outcome: a 2xx answer, 401, another 4xx, a 5xx, a network
 * failure, or anything else.
 */
public abstract class ZCallback<T> implements Callback<T> {
    public abstract void success(Response<T> response);

    public abstract void unauthenticated(Response<?> response);

    public abstract void clientError(Response<?> response);

    public abstract void serverError(Response<?> response);

    public abstract void networkError(IOException e);

    public abstract void unexpectedError(Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        if (code >= 200 && code < 300) {
            success(response);
        } else if (code == 401) {
            unauthenticated(response);
        } else if (code >= 400 && code < 500) {
            clientError(response);
        } else if (code >= 500 && code < 600) {
            serverError(response);
        } else {
            // Codes below 200, from 300 to 399, and 600 up land here; a 304, for example, becomes
            // a RuntimeException that names the response.
            unexpectedError(new RuntimeException("Unexpected response " + response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Timeouts and dropped connections are IOExceptions and go to networkError; any other
        // Throwable, such as a RuntimeException from a converter, goes to unexpectedError.
        if (t instanceof IOException) {
            networkError((IOException) t);
        } else {
            unexpectedError(t);
        }
    }
}
