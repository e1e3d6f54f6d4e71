/*
 * Unchecked exception whose message is the business error text.
 */
package com.net.rx_retrofit_network.location;

/**
 * 业务出错：服务器返回的code不是200，或业务出错回调返回了错误信息
 */
public class APIException extends RuntimeException {
    public APIException(String message) {
        super(message);
    }
}
