/*
 * Builds a new Retrofit on every call. It reads the base URL from NetWorkManager at that moment
 * and adds Gson conversion and RxJava 2 call adaptation.
 */
package com.net.rx_retrofit_network.location.retrofit;

import android.content.Context;

import com.net.rx_retrofit_network.location.NetWorkManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * 以NetWorkManager中的服务器地址创建Retrofit
     */
    public static Retrofit getInstance(Context context) {
        // NetWorkManager.setBaseUrl must run first. Retrofit rejects a null base URL, and also one
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(NetWorkManager.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
