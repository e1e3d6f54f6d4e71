package com.net.rx_retrofit_network.location.callback;

import com.net.rx_retrofit_network.location.model.BaseResponse;

/**
 * 业务处理出错触发
 */
public interface APIExceptionCallBack {
    /**
     * 触发回调
     */
    String callback(BaseResponse response);
}
