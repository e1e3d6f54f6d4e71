/*
 * Forwards download events to a CallBack. onStart and onComplete call through directly. onNext
 * hands each body to a new DownLoadManager to be written to disk. onError is posted to the main
 * looper so the callback runs on the UI thread.
 */
package com.net.rx_retrofit_network.location.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.net.rx_retrofit_network.location.callback.CallBack;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * 把下载的数据交给DownLoadManager写入文件
 */
public class DownSubscriber extends DisposableObserver<ResponseBody> {
    private Context context;
    private CallBack callBack;

    public DownSubscriber(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        new DownLoadManager(callBack).writeResponseBodyToDisk(context, responseBody);
    }

    @Override
    public void onError(final Throwable e) {
        // DownLoadFileTransformer keeps observation on io threads, so without this post onError
        // would reach the callback off the main thread. onComplete is not posted and runs on the
        // delivering thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }
}
