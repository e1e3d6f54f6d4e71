/*
 * Single shared callback that returns null for every response, meaning no extra error handling is
 * needed.
 */
package com.net.rx_retrofit_network.location.callback;

import com.net.rx_retrofit_network.location.model.BaseResponse;

/**
 * 不需要处理直接返回null，需要做额外处理则返回对应错误信息
 */
public enum APISuccessCallback implements APIExceptionCallBack {
    INSTANCE;

    @Override
    public String callback(BaseResponse response) {
        return null;
    }
}
