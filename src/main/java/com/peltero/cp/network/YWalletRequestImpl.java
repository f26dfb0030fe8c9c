/*
 * Builds a wallet API request that signs with an app key and secret passed by the caller, unlike
 * YRequestImpl, which takes them from NetConfig; only the root URL comes from the shared config.
 * The constructor turns on encryption and SHA-256 result signing, and the method name serves as
 * the request tag. Parameters are chained onto the wrapped YopRequest, and a YTimeout is kept
 * beside it for the sending code.
 */
package com.peltero.cp.network;

import com.peltero.cp.utils.LogUtil;
import com.calmeto.sdk.util.yop.client.YopRequest;

public class YWalletRequestImpl implements HttpCfg, YRequest {

    private String method;
    private String what;
    private YopRequest yopRequest;
    private boolean isCancel;
    private YTimeout yTimeout;

    /**
     * Defaults to YTimeout(10000L, 30000L). The appkey and secret go straight into the client.
     */
    public YWalletRequestImpl(String customerToken, String method, String appkey,
                              String secret) {
        this(customerToken, method, appkey, secret, new YTimeout
                (10000L, 30000L));
    }

    public YWalletRequestImpl(String customerToken, String method, String appkey,
                              String secret, YTimeout YTimeout) {
        super();
        this.what = method;
        this.method = method;
        String rootUrl = NetConfig.create().getRootUrl();
        yopRequest = new YopRequest(appkey, secret, rootUrl);
        yopRequest.setConnectTimeout(10000);
        yopRequest.setReadTimeout(10000);
        yopRequest.setEncrypt(true);
        yopRequest.setSignRet(true);
        yopRequest.setSignAlg("SHA-256");
        this.yTimeout = YTimeout;
    }

    @Override
    public YRequest addFilePara(String key, String filePath) {
        yopRequest.addFileParam(key, filePath);
        return this;
    }

    @Override
    public YRequest addPara(String key, Object value) {
        yopRequest.addParam(key, value);
        return this;
    }

    @Override
    public YRequest addPara(String key, String value) {
        yopRequest.addParam(key, value);
        return this;
    }

    @Override
    public String getMethod() {
        try {
            // Logs the method and query string on every call. If building the query string throws,
            // the trace is printed and the method is still returned.
            LogUtil.i("参数 ："+method+" "+yopRequest.toQueryString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return method;
    }

    @Override
    public YopRequest getYopRequest() {
        return yopRequest;
    }

    @Override
    public String getWhat() {
        return what;
    }

    @Override
    public boolean hasFile() {
        // True once the wrapped request holds at least one file parameter.
        return !yopRequest.getFileParams().isEmpty();
    }

    @Override
    public YTimeout getTimeOut() {
        return yTimeout;
    }

    @Override
    public void setTimeOut(YTimeout timeOut) {
        yTimeout = timeOut;
    }

    @Override
    public boolean isCancel() {
        return isCancel;
    }

    @Override
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

}
