/*
 * Sends gateway requests through YopClient, reports each outcome to a YListener, and also handles
 * plain form posts and file downloads. The static OkHttpClient, Retrofit and main-thread Handler
 * are built together on first use, and YopClient is then bound to them. send, sendBlocking and
 * sendQuietly queue preExecute on the main thread, set the per-request timeout, call
 * YopClient.post and pass the response to disposeResult. Only send records its request in reqMap,
 * keyed by its "what" tag, so cancelRequest can mark it. disposeResult maps the response onto
 * postExecute or postExecuteFail.
 */
package com.peltero.cp.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.ThreadManager;
import com.calmeto.sdk.util.yop.client.YopClient;
import com.calmeto.sdk.util.yop.client.YopLogger;
import com.calmeto.sdk.util.yop.client.YopResponse;
import com.calmeto.sdk.util.yop.error.YopError;
import com.calmeto.sdk.util.yop.error.YopSubError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {
    /**
     * Set by send to the tag of the request it started most recently; sendBlocking and sendQuietly
     * leave it unchanged.
     */
    public static String currentApi = "";
    private static OkHttpClient okHttpClient;
    private static Retrofit s_retrofit;
    private static Handler mainHandler;

    /**
     * In-flight requests started by send, keyed by tag and guarded by synchronizing on the map
     * itself; a second send with the same tag replaces the first entry.
     */
    private static LinkedHashMap<String, YRequest> reqMap = new LinkedHashMap<>();

    /**
     * Cancelling only sets the request's flag and drops its entry; the network call still runs to
     * completion, and send then skips the callbacks. Null, empty or unknown tags are ignored.
     */
    public static void cancelRequest(String what) {
        synchronized (reqMap) {
            if (null != what && !what.isEmpty() && reqMap.containsKey(what)) {
                YRequest yRequest = reqMap.get(what);
                if (yRequest != null) {
                    yRequest.setCancel(true);
                }
                reqMap.remove(what);
            }
        }
    }

    /**
     * Posts a plain form map through ApiService on the calling thread and blocks until the
     * response or an IOException arrives; the result is only logged, and a null map fails on
     * toString.
     */
    public static void count(String APIURI, Map<String, String> map) {
        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }

        ApiService service = s_retrofit.create(ApiService.class);
        LogUtil.i("count " + APIURI + " data " + map.toString());
        Call<JsonObject> call = service.postRequest(APIURI, map);

        try {
            Response<JsonObject> execute = call.execute();
            LogUtil.i("count-log " + execute.code() + " body " + execute.body());
        } catch (IOException e) {
            LogUtil.i("count-log Exception " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 处理结果
     */
    private static void disposeResult(String what, YopResponse yResponse, YListener yListener) {
        if (null == yResponse) {
            yListener.postExecuteFail(what, new Pair<String, String>("999000", "\u89e3\u6790\u5f02\u5e38"));
            return;
        }
        if (yResponse.isSuccess()) {
            String json = yResponse.getStringResult();
            LogUtil.logD("http result plain : " + json);
            if (null != json) {
                try {
                    JSONObject jsonObject = new JSONObject(yResponse.getStringResult());
                    boolean b = false;
                    // A "code" field takes priority: {"code":"MT00000"} succeeds, but
                    // {"code":"E1","message":"SUCCESS"} fails, because message is only checked
                    // when code is absent. Both comparisons ignore case.
                    if (jsonObject.has("code")) {
                        b = "MT00000".equalsIgnoreCase(jsonObject.getString("code")) || "TR000000".equalsIgnoreCase(jsonObject.getString("code"));
                    } else if (jsonObject.has("message")) {
                        b = "SUCCESS".equalsIgnoreCase(jsonObject.getString("message"));
                    }
                    if (b) {
                        // An exception thrown by the listener's success handler is printed and
                        // swallowed, so it never turns into a failure callback.
                        try {
                            yListener.postExecute(what, yResponse.getStringResult());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For example {"code":"X1","message":"bad"} reports ("X1","bad"); a
                        // missing code becomes an empty string and a missing message becomes a
                        // fixed fallback text.
                        String code = jsonObject.has("code") ? jsonObject.getString("code") : "";
                        String msg  = jsonObject.has("message") ? jsonObject.getString("message") : "\u672a\u77e5\u9519\u8bef";
                        yListener.postExecuteFail(what, new Pair<>(code, msg));
                    }
                } catch (JSONException e) { //JSONObject转换异常
                    yListener.postExecuteFail(what, new Pair<String, String>("999000", "\u89e3\u6790\u5f02\u5e38"));
                    e.printStackTrace();
                }
            } else { //StringResult空
                yListener.postExecuteFail(what, new Pair<String, String>("999000", "\u89e3\u6790\u5f02\u5e38"));
            }
        } else { // 请求 服务端返回失败
            String errorCode = "999000";
            String errorMsg  = "\u9ed8\u8ba4\u9519\u8bef";
            YopError error = yResponse.getError();
            if (null != error) {
                // Only the first sub-error is reported. When none exist, the top-level error's
                // code and message are used, and with no error at all the defaults above stay.
                if (null != error.getSubErrors() && error.getSubErrors().size() > 0) {
                    //子错误不为空
                    if (null != error.getSubErrors().get(0)) {
                        errorMsg = ((YopSubError) error.getSubErrors().get(0)).getMessage();
                        errorCode = ((YopSubError) error.getSubErrors().get(0)).getCode();
                    }
                } else {
                    errorMsg = error.getMessage();
                    errorCode = error.getCode();
                }
            }
            Pair pair = new Pair<>(errorCode, errorMsg);
            LogUtil.logD("http result plain : " + (String) (pair.first) + (String) (pair.second));
            yListener.postExecuteFail(what, pair);
        }
    }

    /**
     * Uses its own Retrofit without the shared OkHttpClient, so the 10s/30s timeouts from
     * initRetrofit do not apply. Progress and the final result go to the listener from worker
     * threads.
     */
    public static void fileDownload(String url, final DownLoadListener listener) {
        Retrofit downloadRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.calmeto.com")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DownLoadService mDownLoadService = downloadRetrofit.create(DownLoadService.class);
        if (listener != null) {
            listener.onPrepare();
        }
        try {
            mDownLoadService.downloadFile(url).enqueue(new Callback<ResponseBody>() {
                @Override public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // The target file is created on Retrofit's callback thread, while the body is
                    // streamed to disk on a ThreadManager worker so the callback thread is not
                    // held during the copy.
                    final File file = FileUtil.createDownloadFile(AppManager.getApplication());
                    ThreadManager.execute(new Runnable() {
                        @Override public void run() {
                            writeFile2Disk(response, file, listener);
                        }
                    });
                }

                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtil.i("onFailure " + t.toString());
                    listener.onError(t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            LogUtil.logD(e.toString());
        }
    }

    /**
     * Must run before mainHandler, okHttpClient or s_retrofit are used; every entry point checks
     * s_retrofit for null and runs this once, then binds YopClient to the new Retrofit.
     */
    private static void initRetrofit() {
        // Default timeouts are 10 000 ms to connect and 30 000 ms to read; setTimeOut derives
        // per-request clients from this one.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .build();

        s_retrofit = new Retrofit.Builder()
                .baseUrl("https://www.calmeto.com")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        mainHandler = new Handler(Looper.getMainLooper());

        // Enables YopClient's logging and forwards its info and warning output to LogUtil.
        YopLogger.initLogger(true, new YopLogger.Loger() {
            @Override public void i(String TAG, String msg) {
                LogUtil.i(TAG, msg);
            }

            @Override public void w(String TAG, String msg) {
                LogUtil.w(TAG, msg);
            }
        });
    }

    public static void send(final YRequest yRequest, final YListener yListener) {
        final String what = yRequest.getWhat();
        HttpUtil.currentApi = what;
        // The entry is registered before any network work, so cancelRequest can act from this
        // point on.
        synchronized (reqMap) {
            reqMap.put(what, yRequest);
        }

        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }

        mainHandler.post(new Runnable() {
            @Override public void run() {
                yListener.preExecute(what);
            }
        });

        // setTimeOut rebinds the process-wide YopClient, so it runs immediately before the post
        // that should use the timeout.
        setTimeOut(yRequest.getTimeOut());

        ThreadManager.execute(new Runnable() {
            @Override public void run() {
                try {
                    final YopResponse yopResponse = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
                    // A cancelled request gets no result callback and keeps nothing in the map,
                    // because cancelRequest already removed it. An exception from post is only
                    // printed, so the listener then never hears about the failure.
                    if (!yRequest.isCancel()) {
                        synchronized (reqMap) {
                            if (reqMap.containsKey(what)) {
                                reqMap.remove(what);
                            }
                        }
                        mainHandler.post(new Runnable() {
                            @Override public void run() {
                                disposeResult(what, yopResponse, yListener);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * send是在线程中执行的,而sendBlocking是同步的
     */
    public static void sendBlocking(final YRequest yRequest, final YListener yListener) {
        final String what = yRequest.getWhat();
        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }
        mainHandler.post(new Runnable() {
            @Override public void run() {
                yListener.preExecute(what);
            }
        });

        setTimeOut(yRequest.getTimeOut());
        YopResponse yopResponse = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
        disposeResult(what, yopResponse, yListener);
    }

    /**
     * Like send but never registered in reqMap or currentApi, so it cannot be cancelled by tag and
     * always delivers its result.
     */
    public static void sendQuietly(final YRequest yRequest, final YListener yListener) {
        final String what = yRequest.getWhat();
        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }
        mainHandler.post(new Runnable() {
            @Override public void run() {
                yListener.preExecute(what);
            }
        });

        setTimeOut(yRequest.getTimeOut());

        ThreadManager.execute(new Runnable() {
            @Override public void run() {
                try {
                    final YopResponse yopResponse = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
                    mainHandler.post(new Runnable() {
                        @Override public void run() {
                            disposeResult(what, yopResponse, yListener);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With a timeout, both values are taken in milliseconds and applied to a client derived from
     * the shared one. Without one, the default Retrofit is rebound, so an earlier request's custom
     * timeout does not carry over. Nothing happens before initRetrofit has run.
     */
    private static void setTimeOut(YTimeout yTimeout) {
        if (null != yTimeout && null != okHttpClient) {
            OkHttpClient client = okHttpClient.newBuilder()
                    .connectTimeout(yTimeout.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(yTimeout.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            YopClient.initClient(new HttpUtilImpl(s_retrofit.newBuilder().client(client).build()), new JsonImpl());
        } else if (null != okHttpClient) {
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }
    }

    /**
     * 将下载的文件写入磁盘
     *
     * @param response 请求回调
     * @param file     写入文件的路径
     */
    public static void writeFile2Disk(Response<ResponseBody> response, File file, DownLoadListener listener) {
        long currentLength = 0;
        FileOutputStream os = null;
        InputStream is = null;

        try {
            is = response.body().byteStream();
            // contentLength is -1 when the server sends no length; that value is passed to
            // onLoading unchanged.
            long totalLength = response.body().contentLength();

            LogUtil.logD(FileUtil.class.getSimpleName(), "total size: " + (totalLength / 1024) + "KB");

            // An existing file is deleted first, so the download replaces it rather than appending
            // to it.
            if (file != null && file.exists()) {
                file.delete();
            }
            os = new FileOutputStream(file);
            int len = 0;
            byte[] buff = new byte[4096];
            // Each read copies up to 4096 bytes and onLoading receives the running total: a 10
            // 000-byte body read in full chunks reports 4096, 8192, then 10000.
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                listener.onLoading(file.getAbsolutePath(), currentLength, totalLength);
            }
            // onLoadFinish is only invoked here when the length was unknown (-1).
            if (totalLength == -1) {
                LogUtil.logD("totalLength " + totalLength + " onLoadFinish ");
                listener.onLoadFinish(totalLength, file.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            listener.onError(e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            listener.onError(e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            listener.onError(e.toString());
        } finally {
            // Both streams are closed in finally, output first, and a close failure is only
            // printed so the other stream still gets closed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
