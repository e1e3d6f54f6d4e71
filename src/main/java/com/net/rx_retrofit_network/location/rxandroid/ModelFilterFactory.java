/*
 * Applies one shared, replaceable transformer to streams of BaseResponse-wrapped values, with
 * compose and filter doing the same; raw response bodies go through a new DownLoadFileTransformer
 * instead.
 */
package com.net.rx_retrofit_network.location.rxandroid;

import com.net.rx_retrofit_network.location.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.ResponseBody;

public class ModelFilterFactory {

    /**
     * Shared by all callers, so a replacement affects every later compose or filter call.
     */
    static private ObservableTransformer transformer = new SimpleTransformer();

    static public void setTransformer(ObservableTransformer transformerNew) {
        // A null argument is ignored and the current transformer stays in place.
        if (transformerNew != null)
            transformer = transformerNew;
    }

    static public <T> Observable<T> compose(Observable<BaseResponse<T>> response) {
        return response.compose(transformer);
    }


    static public <T> Observable<T> composeResponseBody(Observable<ResponseBody> response) {
        return response
                .compose(new DownLoadFileTransformer());
    }

    public static  <T> Observable<T> filter(Observable<BaseResponse<T>> observable) {
        return observable.compose(transformer);
    }
}
