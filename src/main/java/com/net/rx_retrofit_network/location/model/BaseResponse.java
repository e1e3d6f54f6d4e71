/*
 * Response envelope with code, message and payload. With no setters, its fields are filled by
 * reflection, as the Gson converter does.
 */
package com.net.rx_retrofit_network.location.model;

/**
 * 服务器返回的统一格式：code为200时data有效，否则msg为出错信息
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
