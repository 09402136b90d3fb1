/*
 * Sends requests through AppBase's Eros client to an HttpServer on a free local port; the server's
 * address is put in the cctsld.baseUrl property before any test runs. The server logs each request
 * line in lastRequest, answers JSON for paths ending in findRecommendInfo and an HTML page for any
 * other path, and takes the status code from paths under /status/. The get helper makes a blocking
 * request on the io scheduler and delivers the parsed bean on the main thread, while enqueue uses
 * the async ZCallback path. Both helpers wait in await, which idles the main looper until a result
 * lands.
 */
package com.raltalix.energyfly.core.eros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.CoreTestApp;
import com.raltalix.energyfly.core.UrlConfig;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import raltalix.beans.callbackbeans.poseidon.userqrcode.FindRecommendInfoCBBean;
import retrofit2.Response;

/**
 * Requests through Eros as the modules make them, against a local server that the setting
 * (cctsld.baseUrl) points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class ErosTest {
    private static HttpServer server;
    private static String lastRequest;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // This is written on the server's thread and read by the tests once a response has
            // been delivered.
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            String body = exchange.getRequestURI().getPath().endsWith("findRecommendInfo")
                    ? "{\"rc\":0,\"rmsg\":\"ok\",\"data\":{\"recommendUserPhone\":\"13800000000\",\"cityId\":286}}"
                    : "<html>maintenance</html>";
            String path = exchange.getRequestURI().getPath();
            // For example, /status/503 loses its eight-character prefix and yields 503; any other
            // path answers 200.
            int status = path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, so the response is sent with a fixed
            // length.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The trailing slash lets callers append paths with no leading slash, as the tests do.
        System.setProperty("cctsld.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps this server's address out of any test class run later.
        System.clearProperty("cctsld.baseUrl");
        server.stop(0);
    }

    /** One module-style request: blocking GET on the io thread, Gson parse, answer on the main thread. */
    private static Object[] get(final String url) {
        final Map<String, Object> params = new HashMap<>();
        params.put("superiorId", "42");
        // A one-element array holds the result because the anonymous observer can capture only
        // effectively final locals.
        final Object[] outcome = new Object[1];
        Observable.create(new ObservableOnSubscribe<FindRecommendInfoCBBean>() {
            @Override
            public void subscribe(ObservableEmitter<FindRecommendInfoCBBean> e) throws Exception {
                // This call blocks, which is why the whole subscription is moved to the io
                // scheduler.
                String result = AppBase.getInstance().getEros().executExecuteGet(url, params);
                e.onNext(JsonUtils.fromJson(result, FindRecommendInfoCBBean.class));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindRecommendInfoCBBean>() {
                    @Override
                    public void onError(ResponseError e) {
                        // An error is stored in the same slot, so await also ends on failure.
                        outcome[0] = e;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FindRecommendInfoCBBean value) {
                        outcome[0] = value;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        await(outcome);
        return outcome;
    }

    @Test
    public void requestGoesToTheSettingsAddressAndItsJsonFillsTheBean() {
        String url = UrlConfig.getBaseUrl(Environment.PRODUCT) + "poseidon/v1/recommend/findRecommendInfo";
        FindRecommendInfoCBBean bean = (FindRecommendInfoCBBean) get(url)[0];

        // The params map is sent as the query string of the GET.
        assertEquals("GET /poseidon/v1/recommend/findRecommendInfo?superiorId=42", lastRequest);
        assertEquals(0, bean.getRc());
        assertEquals("ok", bean.getRmsg());
        assertEquals("13800000000", bean.getData().getRecommendUserPhone());
        assertEquals(286, bean.getData().getCityId());
    }

    /** The async path (isLogin, message pull): ZCallback sorts each outcome, reported on the main thread. */
    @Test
    public void zCallbackSortsTheOutcomeOnTheMainThread() throws Exception {
        String base = UrlConfig.getBaseUrl(Environment.PRODUCT);
        // success reports the path of the last request: the line GET /api1_1/is_login splits into
        // the method and the path /api1_1/is_login.
        assertEquals("success 200 /api1_1/is_login", enqueue(base + "api1_1/is_login"));
        // The /status/ paths give each ZCallback branch its own code: 401 goes to unauthenticated,
        // 404 to clientError and 503 to serverError.
        assertEquals("unauthenticated 401", enqueue(base + "status/401"));
        assertEquals("clientError 404", enqueue(base + "status/404"));
        assertEquals("serverError 503", enqueue(base + "status/503"));
        // The socket reserves a free port and is closed at the end of the block, so nothing
        // listens there once Eros is pointed at it.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppBase.getInstance().getEros().changeBaseUrl("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // With nothing listening, the request fails to connect and lands in networkError.
        assertTrue(enqueue(base + "api1_1/is_login").startsWith("networkError"));
    }

    private static String enqueue(String url) {
        final String[] outcome = new String[1];
        AppBase.getInstance().getEros().executEnqueueGet(url, null, new ZCallback<String>() {
            private void record(String what) {
                // Every branch asserts that it runs on the main looper's thread before it stores
                // its outcome.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                outcome[0] = what;
            }

            @Override
            public void success(Response<String> response) {
                record("success " + response.code() + " " + lastRequest.split(" ")[1]);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                record("unauthenticated " + response.code());
            }

            @Override
            public void clientError(Response<?> response) {
                record("clientError " + response.code());
            }

            @Override
            public void serverError(Response<?> response) {
                record("serverError " + response.code());
            }

            @Override
            public void networkError(IOException e) {
                record("networkError " + e.getMessage());
            }

            @Override
            public void unexpectedError(Throwable t) {
                record("unexpectedError " + t);
            }
        });
        await(outcome);
        return outcome[0];
    }

    private static void await(Object[] outcome) {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 seconds in all,
        // give the background request time to finish and its posted answer time to run.
        for (int i = 0; i < 1000 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A failure here means no outcome arrived within the rounds allowed.
        assertNotNull(outcome[0]);
    }
}
