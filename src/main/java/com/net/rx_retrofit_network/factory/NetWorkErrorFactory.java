/*
 * Turns any Throwable into a display message: an APIException keeps its own message, while any
 * other type is looked up through NetWorkManager.getErrorMsg by its exact class.
 */
package com.net.rx_retrofit_network.factory;

import com.net.rx_retrofit_network.location.APIException;
import com.net.rx_retrofit_network.location.NetWorkManager;

/**
 * 统一处理网络错误，可以根据不同的错
 * 误，资源文件返回出错信息
 */
public class NetWorkErrorFactory {

    public static String disposeError(Throwable throwable) {
        String error;
        Class errorClass = throwable.getClass();
        // The class is compared with equals, so a subclass of APIException takes the lookup path,
        // not this one.
        if (errorClass.equals(APIException.class)) {
            error = throwable.getMessage();
        } else {
            error = NetWorkManager.getErrorMsg(errorClass);
            // A type with no registered message falls back to the message registered for
            // Exception.
            if (error == null) {
                error = NetWorkManager.getErrorMsg(Exception.class);
            }
        }
        return error;
    }
}
