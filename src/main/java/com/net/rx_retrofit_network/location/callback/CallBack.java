package com.net.rx_retrofit_network.location.callback;

/**
 * 下载文件回调
 */
public abstract class CallBack {
    //下载开始
    public void onStart() {
    }

    //正在下载
    public void onProgress(long fileSizeDownloaded, long fileSize) {
    }

    //下载完成
    public void onCompleted() {
    }

    /**
     * 下载成功
     */
    public abstract void onSuccess(String path , String name, long fileSize);

    /**
     * 下载失败
     */
    public abstract void onError(Throwable e);
}
