/*
 * Sets up the app's HTTP layer and its two push SDKs, then exposes thin request wrappers over one
 * Retrofit ApiService. The constructor builds the OkHttp client and Retrofit instance first,
 * applies an optional base-URL override from a system property, then initializes Getui and JPush
 * and stores any JPush registration id in AppBase. Each request method comes in an asynchronous
 * form that enqueues the call with a ZCallback and a synchronous form that blocks in execute and
 * returns the response body. The ApiService proxy is created on first use and then reused.
 */
package com.raltalix.energyfly.core.eros;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.eros.InputStreamConverter.InputStreamConverterFactory;
import com.raltalix.energyfly.core.eros.Interceptor.DynamicBaseUrlInterceptor;
import com.raltalix.energyfly.core.eros.StringConverter.StringConverterFactory;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class Eros {
    private Retrofit retrofit;
    private String baseUrl = "http://192.168.84.154:8082/";//默认值,本地环境
    private ApiService apiService;
    private Context context;

    public Eros(AppBase appBase) {
        context = appBase.getApplicationContext();
        initHttpClient();
        // The setting -Dcctsld.baseUrl=http://host:port/ sends every request to that address.
        String setting = System.getProperty("cctsld.baseUrl");
        if (!TextUtils.isEmpty(setting)) {
            changeBaseUrl(setting);
        }
        initGetui();
        registerGetui();
        JPushInterface.setDebugMode(true);
        // JPush may not have a registration id yet; setRegistrationId is only called when a
        // non-empty id is available.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(context))) {
            AppBase appbase = AppBase.getInstance();
            appbase.setRegistrationId(JPushInterface.getRegistrationID(context));
        }
    }



    /**
     * 初始化个推
     */
    public void initGetui() {
        // Getui is started with ZPushService as its service class, and JPush is initialized in the
        // same step, so both push channels start together.
        PushManager.getInstance().initialize(context, ZPushService.class);
        JPushInterface.init(context);

    }

    /**
     * 注册个推Intent服务
     **/
    public void registerGetui() {

        // 注册 ZIntentService 为个推消息处理服务类，在该类中处理个推发送过来的透传消息
        PushManager.getInstance().registerPushIntentService(context, ZIntentService.class);

    }

    public void stopGetuiService() {
        PushManager.getInstance().stopService(context);
    }

    /**
     * 初始化网络请求对象
     */
    private void initHttpClient() {


        // The DynamicBaseUrlInterceptor sees every request this client sends; connect, read and
        // write each time out after 15 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new DynamicBaseUrlInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)//连接超时
                .readTimeout(15, TimeUnit.SECONDS)//读取数据超时
                .writeTimeout(15, TimeUnit.SECONDS);//写入数据超时

        // Retrofit tries converter and call-adapter factories in the order they are added, so the
        // String converter is asked before the InputStream one, and
        // ErrorHandlingCallAdapterFactory gets the first chance to adapt each call before the
        // RxJava2 adapter.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())//返回值为string 的
                .addConverterFactory(InputStreamConverterFactory.create())//返回值为 inputstream 的
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())//自定义错误异常
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    private ApiService getApiservice() {
        // initHttpClient must have run before any request; the constructor calls it first, and a
        // missing retrofit fails here with NullPointerException.
        if (retrofit == null) {
            throw new NullPointerException("retrofit还未初始化");
        }
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }


    /**
     * GET请求,在headers里面加入参数 含有baseurl
     *
     * @param url  该服务器下的请求地址  不含有 baseurl
     * @param ps   请求参数
     * @param zcc
     */
    public void executEnqueueGet(String url, Map<String, Object> heads, Map<String, Object> ps, ZCallback<String> zcc) {
        // Null maps become empty ones, so ApiService receives non-null query and header maps.
        if (heads == null) {
            heads = new HashMap<>();
        }
        if (ps == null) {
            ps = new HashMap<>();
        }
        getApiservice().executGet(url, ps, heads).enqueue(zcc);
    }

    /**
     * GET请求 含有baseUrl
     *
     * @param url   包含baseUrl全路径的地址
     * @param heads param
     * @throws IOException
     */
    public String executExecuteGet(String url, Map<String, Object> heads, Map<String, Object> ps) throws IOException {

        if (heads == null) {
            heads = new HashMap<>();
        }
        if (ps == null) {
            ps = new HashMap<>();
        }
        Call<String> s = getApiservice().executGet(url, ps, heads);
        // execute blocks the calling thread, so this must not run on the Android main thread;
        // body() is null for a non-2xx status, while network failures throw IOException.
        Response<String> response = s.execute();

        return response.body();
    }

    public void executEnqueueGet(String url, Map<String, Object> ps, ZCallback<String> zcc) {
        if (ps == null) {
            ps = new HashMap<>();
        }
        getApiservice().executGet(url, ps).enqueue(zcc);
    }

    public String executExecuteGet(String url, Map<String, Object> ps) throws IOException {
        if (ps == null) {
            ps = new HashMap<>();
        }
        Call<String> s = getApiservice().executGet(url, ps);
        Response<String> response = s.execute();

        return response.body();
    }

    public void executeEnqueuePost(String url, Map<String, Object> ps, ZCallback<String> callback) {
        if (ps == null) {
            ps = new HashMap<>();
        }
        getApiservice().executePost(url, ps).enqueue(callback);
    }

    public String executeExecutePost(String url, Map<String, Object> ps) throws IOException {
        if (ps == null) {
            ps = new HashMap<>();
        }
        Call<String> call = getApiservice().executePost(url, ps);
        Response<String> response = call.execute();
        return response.body();
    }

    public void executeEnqueuePost(String url, Map<String, Object> ps, Map<String, Object> header, ZCallback<String> callback) {
        if (header == null) {
            header = new HashMap<>();
        }

        getApiservice().executePost(url, ps, header).enqueue(callback);
    }

    public String executeExecutePost(String url, Map<String, Object> ps, Map<String, Object> header) throws IOException {
        if (header == null) {
            header = new HashMap<>();
        }
        Call<String> call = getApiservice().executePost(url, ps, header);
        Response<String> response = call.execute();
        return response.body();
    }


    public String uploadImageFile(String path, File file) throws IOException {
        // The part is always declared image/png and sent under the form field name file, with the
        // file's own name as filename, whatever the file's actual format.
        RequestBody asFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), asFile);

        Call<String> call = getApiservice().uploadFile(path, part);
        Response<String> response = call.execute();
        return response.body();
    }


    public void downlodFile(String path, Map<String, Object> ps, ZCallback<InputStream> tielDowobserverZCallback) {

        if (ps == null) {
            ps = new HashMap<>();
        }

        // The download runs asynchronously through enqueue, and the callback receives the body as
        // an InputStream.
        getApiservice().downloadFile(path, ps).enqueue(tielDowobserverZCallback);

    }


    public void changeBaseUrl(String baseUrl) {
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        String host = httpUrl.host();
        int port = httpUrl.port();
        String scheme = httpUrl.scheme();
        DynamicBaseUrlInterceptor interceptor = new DynamicBaseUrlInterceptor();
        interceptor.setScheme(scheme);
        interceptor.setPort(port);
        interceptor.setHost(host);

    }
}
