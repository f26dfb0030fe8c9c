/*
 * Packs a string map into a signed, Base64-wrapped request string. encodeParam first signs the map
 * through createSignature, which sorts the non-empty key+value pairs, appends a fixed suffix,
 * MD5-hashes the text through doMD5Encode and Base64-encodes the hex digest. It then writes the
 * map in key order into JSON, Base64-encodes that JSON, puts the sign and the encoded JSON into an
 * outer JSON object and Base64-encodes that object twice. All methods are static and share no
 * state.
 */
package com.peltero.cp.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CasherEncrypt {
    /**
     * Private so the class is reached only through its static methods.
     */
    private CasherEncrypt() {
    }

    /**
     * @param param : 入参
     * @return : 签名后的数据
     * @Description: 创建参数签名
     */
    private static String createSignature(Map<String, String> param) {
        // Logs the whole input map, values included.
        LogUtil.i("创建签名，入参" + param);
        Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
        List<String> list = new ArrayList<String>();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries whose key or value StringUtil.isNotEmpty rejects are left out of the
            // signature, though encodeParam still puts every entry into the JSON payload.
            if (StringUtil.isNotEmpty(key) && StringUtil.isNotEmpty(value)) {
                // Key and value are joined with no separator, so {"a":"bc"} and {"ab":"c"} both
                // contribute "abc".
                list.add(key + value);
            }
        }
        String[] str = list.toArray(new String[list.size()]);
        // Sorts the joined strings, not the keys, so the map's iteration order has no effect:
        // {"b":"1","a":"2"} gives ["b1","a2"], sorted to "a2b1", then the suffix is added.
        Arrays.sort(str);
        StringBuilder fmtParameters = new StringBuilder();
        for (int i = 0; i < str.length; i++) {
            fmtParameters.append(str[i]);
        }
        fmtParameters.append("SIGN_SALT_PLACEHOLDER");
        String encryptStr = fmtParameters.toString();
        try {
            // The 32-character lowercase hex text, not the raw digest bytes, is what gets
            // Base64-encoded below.
            encryptStr = doMD5Encode(encryptStr);
            LogUtil.i("md5之后的签名=" + encryptStr);
            byte[] data = encryptStr.getBytes("UTF-8");
            // Base64.DEFAULT adds line breaks, including a trailing newline after the 44 output
            // characters of a 32-character input, which the next lines strip.
            String base64 = new String(Base64.encode(data, Base64.DEFAULT));
            System.out.println("创建的签名结果= " + base64);
            base64 = base64.replace("\r", "").replace("\n", "").replace("\r\n", "");
            return base64;
        } catch (Exception e) {
            LogUtil.i("签名生成失败" + e);
            // Any failure surfaces as an unchecked RuntimeException, and the caught exception is
            // not attached as its cause.
            throw new RuntimeException("签名生成错误");
        }
    }

    /**
     * Each digest byte becomes two hex digits: negative bytes get 256 added, so -1 becomes 255 and
     * prints as "ff", and values below 16 get a leading zero, so 10 prints as "0a". If any step
     * throws, the method returns the empty string it started with.
     */
    private static String doMD5Encode(String sourceStr) {
        String result = "";
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes("UTF-8"));
            byte b[] = md.digest();
            int i;
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 参数加密
     */
    public static String encodeParam(Map<String, String> param) throws JSONException {
        // The signature is taken from the caller's map before any sorting or JSON building.
        String sign = createSignature(param);
        // Callers must pass a non-empty map, because sortMapByKey returns null for an empty one
        // and the loop below dereferences its result.
        Map<String, String> sortMap = sortMapByKey(param);
        sortMap = sortMapByKey(sortMap);
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        String toEncrypt1 = json.toString();
        LogUtil.i("json.toString s1" + toEncrypt1);
        try {
            // Line breaks are removed so that param is a single-line string inside the outer JSON.
            String encryptedStr1 = new String(Base64.encode(toEncrypt1.getBytes("UTF-8"), Base64.DEFAULT))
                    .replaceAll("\r", "").replaceAll("\n", "").replaceAll("\r\n", "");
            LogUtil.i("参数加密之后的结果：[{}]", encryptedStr1);
            JSONObject json2 = new JSONObject();
            // The outer object carries exactly two fields, sign and param.
            json2.put("sign", sign);
            json2.put("param", encryptedStr1);
            String globalParam = json2.toString();
            LogUtil.i("加密之前的参数信息：{}", globalParam);
            // Logs a copy encoded only once; the returned value is encoded twice.
            LogUtil.i("第一次 " + new String(Base64.encode(globalParam.getBytes("UTF-8"), Base64.DEFAULT)));
            // The inner encoding keeps its line breaks, so they become part of the data encoded by
            // the outer pass. Only the outer pass's breaks are stripped below, and a receiver must
            // decode twice.
            String s2 = new String(
                    Base64.encode(Base64.encode(globalParam.getBytes("UTF-8"), Base64.DEFAULT), Base64.DEFAULT));
            LogUtil.i("第二次 " + s2);
            s2 = s2.replaceAll("\r", "").replaceAll("\n", "").replaceAll("\r\n", "");
            LogUtil.i("返回 " + s2);
            return s2;
        } catch (Exception e) {
            // Wraps any encoding failure, keeping the original exception as the cause.
            throw new RuntimeException("加密失败[{}]", e);
        }
    }

    /**
     * Returns a new TreeMap in ascending natural String order, which compares UTF-16 code units,
     * so "B" sorts before "a". It returns null, not an empty map, for null or empty input, and the
     * input map is left unchanged.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Same as sortMapByKey, but the keys come out in descending order.
     */
    public static Map<String, String> sortMapByKeyDesc(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyDescComparator());

        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Natural String order, so a null key would throw in compareTo.
     */
    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    static class MapKeyDescComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            // Swapping the arguments reverses the natural order.
            return str2.compareTo(str1);
        }
    }
}
