package com.peltero.cp.network;

/**
 * Progress callbacks for a file download.
 */
public interface DownLoadListener {

    /**
     * 准备下载
     */
    void onPrepare();

    /**
     *  正在下载
     * @param url: 完整下载链接
     * @param downLoaded: 已下载的文件长度
     * @param totalLenth: 文件总长度
     */
    void onLoading(String url, long downLoaded, long totalLenth);

    /**
     * 下载完成
     * @param tatolLength: 下载完成的文件长度
     * @param filePath ： 文件路径
     */
    void onLoadFinish(long tatolLength, String filePath);

    /**
     * 下载失败
     * @param msg: 错误提示信息
     */
    void onError(String msg);




}
