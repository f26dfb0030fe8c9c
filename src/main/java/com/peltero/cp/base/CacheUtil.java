/*
 * Looks up a bank name by code in a JSON object held in a string resource, parsed anew on each
 * call; returns an empty string when the code is absent or the JSON does not parse.
 */
package com.peltero.cp.base;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheUtil {

    public static String getBankName(Context context, String code) {
        String bankName = "";
        try {
            JSONObject rootObj = new JSONObject(context.getString(R.string.bank_code_name));
            if (rootObj.has(code)) {
                bankName = rootObj.getString(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bankName;
    }
}
