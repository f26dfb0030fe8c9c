/*
 * Common contract for request builders: the parameter setters return the same request for
 * chaining, and the getters expose the method, tag, wrapped YopRequest, timeout and cancel flag
 * that the sending code reads.
 */
package com.peltero.cp.network;

import com.calmeto.sdk.util.yop.client.YopRequest;

public interface YRequest {
    YRequest addFilePara(String key, String filePath);

    YRequest addPara(String key, Object value);

    YRequest addPara(String key, String value);

    String getMethod();

    YopRequest getYopRequest();

    String getWhat();

    boolean hasFile();

    YTimeout getTimeOut();
    
    void setTimeOut(YTimeout timeOut);

	boolean isCancel();

	void setCancel(boolean isCancel);
}
