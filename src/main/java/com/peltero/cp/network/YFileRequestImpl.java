/*
 * Builds a file-upload request on the SDK client, taking the app key, secret and root URL from the
 * shared NetConfig, with encryption and result signing turned on. Callers chain addFilePara and
 * addPara onto the wrapped YopRequest, then read getMethod, getWhat and getYopRequest to send it.
 * Cancellation is only a flag that sending code has to check.
 */
package com.peltero.cp.network;

import com.calmeto.sdk.util.yop.client.YopRequest;

/**
 * 文件请求
 */
public class YFileRequestImpl implements HttpCfg, YRequest {

    private String method;
    private String what;
    private YopRequest yopRequest;
    private boolean isCancel;
    /**
     * Unlike YRequestImpl, the tag is passed separately from the method. Signing uses SHA1, with
     * fixed 10-second connect and read timeouts.
     */
    public YFileRequestImpl(String method, String what) {
        this.what = what;
        this.method = method;
        yopRequest = new YopRequest(NetConfig.create().getAppKey(),
                NetConfig.create().getAppSecret(), NetConfig.create()
                .getRootUrl());
        yopRequest.setConnectTimeout(10000);
        yopRequest.setReadTimeout(10000);
        yopRequest.setEncrypt(true);
        yopRequest.setSignRet(true);
        yopRequest.setSignAlg("SHA1");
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
        // True once the wrapped request holds at least one file parameter, for example after one
        // addFilePara call.
        return !yopRequest.getFileParams().isEmpty();
    }

    @Override
    public YTimeout getTimeOut() {
        return null;
    }

    @Override
    public void setTimeOut(YTimeout timeOut) {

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
