/*
 * Builds and checks signatures by digesting a string wrapped in the secret key, using SHA-256
 * unless another algorithm is named. sign sorts the parameter names, drops ignored names and empty
 * values, and joins each name and value between two copies of the secret. isValidResult digests a
 * secret-wrapped, trimmed response body and compares the result with the server's signature.
 */
package com.calmeto.sdk.util.yop.encrypt;

import com.calmeto.sdk.util.yop.client.YopLogger;
import com.calmeto.sdk.util.yop.utils.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class YopSignUtils {

    private static final String tag = YopSignUtils.class.getSimpleName();

    /**
     * The comparison ignores case, so a signature that differs only in letter case still matches.
     * result must be non-null because it is trimmed.
     */
    public static boolean isValidResult(String result, String secretKey, String signAlg, String sign) {
        Assert.notNull(secretKey);
        Assert.notNull(sign);
        if (signAlg == null || signAlg.isEmpty()) {
            signAlg = "SHA-256";
        }
        String tmpSign = Digest.digest(secretKey + result.trim() + secretKey, signAlg);
        YopLogger.i(tag, "本地签名：" + tmpSign + "| 服务端签名：" + sign);
        return (sign.equalsIgnoreCase(tmpSign));
    }

    public static String sign(Map<String, String> params, String secretKey) {
        return sign(params, (List<String>) null, secretKey, "SHA-256");
    }

    public static String sign(Map<String, String> params, String secretKey, String signAlg) {
        return sign(params, (List<String>) null, secretKey, signAlg);
    }

    public static String sign(Map<String, String> params, List<String> ignore, String secretKey) {
        return sign(params, ignore, secretKey, "SHA-256");
    }

    public static String sign(Map<String, String> params, List<String> ignore, String secretKey, String signAlg) {
        Assert.notNull(params);
        Assert.notNull(secretKey);
        if (signAlg == null || signAlg.isEmpty()) {
            signAlg = "SHA-256";
        }
        StringBuilder sb = new StringBuilder();
        ArrayList<String> keys = new ArrayList<String>(params.size());
        keys.addAll(params.keySet());
        if (ignore != null && ignore.size() > 0) {
            for (String i : ignore) {
                keys.remove(i);
            }
        }
        // Sorting makes the signature independent of map order. For example, {b=2, a=1, c=""} with
        // secret S gives "Sa1b2S", because c's empty value is skipped.
        Collections.sort(keys);
        sb.append(secretKey);
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                sb.append(key).append(value);
            }
        }
        sb.append(secretKey);
        // log only the parameter part, never the secret key around it
        YopLogger.i(tag, "before sign : " + sb.substring(secretKey.length(), sb.length() - secretKey.length()));
        return Digest.digest(sb.toString(), signAlg);
    }
}
