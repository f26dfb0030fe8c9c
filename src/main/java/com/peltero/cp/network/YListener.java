package com.peltero.cp.network;

import android.util.Pair;

/**
 * 网络请求监听
 */
public interface YListener {
    /**
     * 请求前
     * @param tag 请求标识
     */
    void preExecute(String tag);

    /**
     * 请求成功
     * @param tag 请求标识
     * @param result 请求结果
     */
    void postExecute(String tag, String result);

    /**
     * 请求失败
     * @param tag 请求标识
     * @param errorMsg 错误信息
     */
    void postExecuteFail(String tag, Pair<String, String> errorMsg);

}
