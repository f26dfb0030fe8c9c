/*
 * Carries YopClient's POST requests over Retrofit: builds gateway headers, sends either a form
 * request or a multipart upload, and returns the response body serialized back to a JSON string
 * with Gson. Non-2xx statuses and I/O failures are turned into the SDK's network error types so
 * callers see one exception family.
 */
package com.peltero.cp.network;

import com.google.gson.Gson;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.LogUtil;
import com.calmeto.sdk.util.yop.client.YopRequest;
import com.calmeto.sdk.util.yop.exception.ConnectTimeOutError;
import com.calmeto.sdk.util.yop.exception.NetworkBaseError;
import com.calmeto.sdk.util.yop.exception.NetworkConnectError;
import com.calmeto.sdk.util.yop.exception.NoNetWorkError;
import com.calmeto.sdk.util.yop.exception.SocketTimeOutError;
import com.calmeto.sdk.util.yop.utils.HttpUtils;
import com.calmeto.sdk.util.yop.utils.MulValueMap;
import com.calmeto.sdk.util.yop.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Instances are bound to one Retrofit; HttpUtil creates a new one whenever the timeout changes.
 */
public class HttpUtilImpl implements HttpUtils {
    private Retrofit retrofit;
    private Gson gson = new Gson();

    public HttpUtilImpl(Retrofit mRetrofit) {
        this.retrofit = mRetrofit;
    }

    @Override
    public String get(String url) {
        return null;
    }

    @Override
    public String post(String requestApi, YopRequest yopRequest) throws NetworkBaseError {
        String result = null;
        try {
            ApiService service = retrofit.create(ApiService.class);
            Map<String, String> headers = new LinkedHashMap<>();
            // The identity header falls back from the appKey parameter to the customerNo parameter
            // under a different header name when appKey is empty.
            String appKeyHead = "X-YOP-AppKey";
            String appKey = yopRequest.getParam("appKey");
            if (StringUtils.isEmpty(appKey)) {
                appKeyHead = "X-YOP-CustomerId";
                appKey = yopRequest.getParam("customerNo");
            }
            // The timestamp is formatted in the JVM's default time zone, with T and Z written as
            // literal characters.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            headers.put("X-YOP-Request-ID", AppManager.getMyUUID());
            headers.put(appKeyHead, appKey);
            headers.put("X-YOP-Date", dateFormat.format(new Date()));
            // Requests without file parameters are sent as forms; only this path sends the
            // Authorization header.
            if (yopRequest.getFileParams().isEmpty()) {
                //表示一般post请求
                if (null != yopRequest.getAuthorization()) {
                    headers.put("Authorization", yopRequest.getAuthorization());
                }

                Call call;
                // Paths containing "upload-file/upload-file" use the upload endpoint, still with
                // the headers and form parameters.
                if (requestApi.contains("upload-file/upload-file")) {
                    call = service.upload(headers, requestApi, yopRequest.getParams());
                } else {
                    call = service.request(headers, requestApi, yopRequest.getParams());
                }

                LogUtil.logD("" + call.request());
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    int code = response.raw().code();
                    String message = response.raw().message();
                    // For example a 504 is thrown as NetworkConnectError with a message of "504 "
                    // followed by a fixed text; other statuses keep the server's reason phrase.
                    if (code == 404) {
                        message = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e";
                    } else if (code == 504) {
                        message = "\u7f51\u5173\u8d85\u65f6";
                    }
                    throw new NetworkConnectError(code + " " + message);
                }
                // The body is cast to YResponse and re-serialized, so callers receive JSON text
                // rather than the object.
                YResponse body = (YResponse) response.body();
                result = gson.toJson(body);
                LogUtil.logD("http result : " + result);
            } else {
                MulValueMap<String> fileParams = yopRequest.getFileParams();
                Set<String> keys = fileParams.keySet();
                List<MultipartBody.Part> parts = new ArrayList<>();
                // Each path under each key becomes one octet-stream part named by the key; plain
                // parameters are then added as text parts. Files {"file":[a.jpg,b.jpg]} plus
                // params {"type":"1"} give three parts.
                for (String key : keys) {
                    List<String> fileList = fileParams.get(key);
                    for (String path : fileList) {
                        File file = new File(path);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
                        parts.add(body);
                    }
                }
                Map<String, String> requestParams = yopRequest.getParams();
                Set<String> paramsKeySet = requestParams.keySet();
                for (String k : paramsKeySet) {
                    MultipartBody.Part requestFile = MultipartBody.Part.createFormData(k, requestParams.get(k));
                    parts.add(requestFile);
                }
                Call call = service.upload(requestApi, parts);
                LogUtil.logD("" + call.request());
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    int code1 = response.raw().code();
                    String message1 = response.raw().message();
                    if (code1 == 504) {
                        message1 = "\u7f51\u5173\u8d85\u65f6";
                    } else if (code1 == 502) {
                        message1 = "\u65e0\u6548\u7f51\u5173";
                    }
                    throw new NetworkConnectError(code1 + " " + message1);
                }
                result = gson.toJson(response.body());
                LogUtil.logD("http result : " + result);
            }
        } catch (NetworkBaseError e) {
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            // Connection refusal, connect timeout, read timeout and other I/O errors each map to
            // their own error type with a fixed message.
            if (e instanceof ConnectException) {
                throw new NoNetWorkError("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc");
            } else if (e instanceof ConnectTimeoutException) {
                throw new ConnectTimeOutError("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6,\u8bf7\u91cd\u8bd5");
            } else if (e instanceof SocketTimeoutException) {
                throw new SocketTimeOutError("\u7f51\u7edc\u54cd\u5e94\u8d85\u65f6,\u8bf7\u91cd\u8bd5");
            } else {
                throw new NetworkConnectError("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef");
            }
        } catch (Exception e) {
            // Any other exception is wrapped in a NetworkBaseError that carries only its message.
            e.printStackTrace();
            throw new NetworkBaseError(e.getMessage());
        }
        return result;
    }

}
