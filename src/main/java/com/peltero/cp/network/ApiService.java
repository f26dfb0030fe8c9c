/*
 * Declares Retrofit calls whose target URL is supplied per call through @Url, so one interface
 * reaches any endpoint. Every method is a POST and returns a YResponse, a YFileResponse, or a raw
 * Gson JsonObject.
 */
package com.peltero.cp.network;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Sends the map as a form-encoded body with caller-chosen headers; it overloads the multipart
     * upload below, told apart by parameter list.
     */
    @POST
    @FormUrlEncoded
    Call<YResponse> upload(@HeaderMap Map<String, String> headers,
                           @Url String url,
                           @FieldMap Map<String, String> map);

    @POST
    @Multipart
    Call<YFileResponse> upload(@Url String url,
                               @Part List<MultipartBody.Part> paramsParts);


    @POST
    Call<YResponse> request(@HeaderMap Map<String, String> headers,
                            @Url String url,
                            @QueryMap Map<String, String> params);

    /**
     * The token goes in the Authorization header named by HttpCfg.YOP_HEADER_AUTH.
     */
    @POST
    Call<YResponse> requestWithToken(@Header(HttpCfg.YOP_HEADER_AUTH) String accesstoken,
                                     @Url String url,
                                     @QueryMap Map<String,String> sourceParams);


    @POST
    Call<JsonObject> postRequest(
            @Url String url,
            @QueryMap Map<String, String> params
    );
    @POST
    Call<JsonObject> postCookie(
            @Url String url,
            @QueryMap Map<String, String> params
    );
}
