/*
 * Unwraps a BaseResponse into its data. The global callback from NetWorkManager is asked first,
 * and any non-null text it returns is thrown as an APIException. After that, any code other than
 * 200 throws with the server's message. Requests subscribe on io, and results arrive on the
 * Android main thread.
 */
package com.net.rx_retrofit_network.location.rxandroid;

import com.net.rx_retrofit_network.location.APIException;
import com.net.rx_retrofit_network.location.NetWorkManager;
import com.net.rx_retrofit_network.location.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * code为200时取出data，否则抛出APIException；在io线程请求，在主线程回调
 */
public class SimpleTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream.map(new Function<BaseResponse<T>, T>() {
            @Override
            public T apply(BaseResponse<T> response) {
                // The callback runs before the code check, so it can reject even a 200 response.
                // Example: code 500 with msg "error" and a callback returning null throws
                // APIException("error").
                String error = NetWorkManager.getApiExceptionCallBack().callback(response);
                if (error != null) {
                    throw new APIException(error);
                }
                if (response.getCode() != 200) {
                    throw new APIException(response.getMsg());
                }
                // If data is null on a 200 response, the stream fails, because RxJava 2 map does
                // not accept null results.
                return response.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
