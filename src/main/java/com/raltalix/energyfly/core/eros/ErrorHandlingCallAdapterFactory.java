/*
 * Retrofit call adapter that wraps each Call<X> in a MainThreadCall, whose enqueue forwards to the
 * real call and reposts both outcomes onto the main looper. Retrofit asks get once per service
 * method; the returned adapter names X as the body type, so a converter for X is chosen, and adapt
 * wraps every call that method creates. Synchronous execute and the other Call methods pass
 * straight through to the wrapped call.
 */
package com.raltalix.energyfly.core.eros;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts the service's Call so that an enqueued call reports to its callback (a ZCallback) on
 * the main thread, where the callers touch the UI. Other return types go to the next factory.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A raw Call has no type argument to read, so it is declined like any non-Call type.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For Call<String> this is String; for Call<? extends Foo> it is Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<?> adapt(Call<Object> call) {
                return new MainThreadCall<>(call);
            }
        };
    }

    private static class MainThreadCall<T> implements Call<T> {
        private final Call<T> delegate;
        /**
         * Each wrapper gets its own Handler on the main looper; Runnables posted to it run there
         * in the order they were posted.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(final Call<T> call, final Response<T> response) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the wrapper, not the delegate, so a callback that clones or
                            // cancels the call keeps main-thread delivery.
                            callback.onResponse(MainThreadCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(final Call<T> call, final Throwable t) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(MainThreadCall.this, t);
                        }
                    });
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // No thread switch: execute blocks and returns on the caller's thread.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // Wraps the clone as well, so a retried call still reports on the main thread.
            return new MainThreadCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
