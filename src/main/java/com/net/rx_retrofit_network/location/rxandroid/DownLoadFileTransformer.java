/*
 * Moves both subscription and downstream callbacks onto the io scheduler, so the observer's onNext
 * writes the file off the main thread.
 */
package com.net.rx_retrofit_network.location.rxandroid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 下载和写文件都在io线程进行
 */
public class DownLoadFileTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
