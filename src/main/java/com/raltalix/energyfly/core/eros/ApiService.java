/*
 * Retrofit service whose methods all take the target URL as an argument, so the base URL matters
 * only for relative strings; every method returns a Call for the caller to run.
 */
package com.raltalix.energyfly.core.eros;

import java.io.InputStream;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The requests Eros makes, each to a full URL: GET with query parameters, POST as a form,
 * a multipart upload and a download.
 */
public interface ApiService {
    /**
     * Retrofit rejects a null key or value in a QueryMap, FieldMap or HeaderMap with an
     * IllegalArgumentException when it builds the request.
     */
    @GET
    Call<String> executGet(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Call<String> executGet(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST
    Call<String> executePost(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Call<String> executePost(@Url String url, @FieldMap Map<String, Object> params, @HeaderMap Map<String, Object> headers);

    @Multipart
    @POST
    Call<String> uploadFile(@Url String url, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Call<InputStream> downloadFile(@Url String url, @QueryMap Map<String, Object> params);
}
