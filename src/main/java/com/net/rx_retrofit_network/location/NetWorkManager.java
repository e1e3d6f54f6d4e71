/*
 * Holds process-wide network settings in static fields: the base URL, the encryption key, a map of
 * user-facing texts per exception class, and the callback that judges each response before its
 * code is checked. Values set here are read by whichever request next asks for them, and nothing
 * is synchronized.
 */
package com.net.rx_retrofit_network.location;

import com.net.rx_retrofit_network.location.callback.APIExceptionCallBack;
import com.net.rx_retrofit_network.location.callback.APISuccessCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络库的全局配置：服务器地址、加密密钥、各类异常的提示文字、业务出错回调
 */
public class NetWorkManager {
    private static String baseUrl;
    /**
     * The default key has no private key and isNotEncode true, which the Key comment defines as no
     * encryption.
     */
    private static Key key = new Key(null, false, true);
    /**
     * SimpleTransformer throws an APIException whenever this callback returns a non-null string.
     */
    private static APIExceptionCallBack apiExceptionCallBack = APISuccessCallback.INSTANCE;
    private static final Map<Class, String> errorMsgMap = new HashMap<>();

    static {
        errorMsgMap.put(SocketTimeoutException.class, "网络连接超时");
        errorMsgMap.put(ConnectException.class, "网络连接失败");
        errorMsgMap.put(Exception.class, "网络异常，请稍后重试");
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setKey(Key newKey) {
        key = newKey;
    }

    public static Key getKey() {
        return key;
    }

    /**
     * Lookup is by exact class only. For example, getErrorMsg(IOException.class) returns null
     * rather than falling back to the text stored under Exception.class.
     */
    public static String getErrorMsg(Class errorClass) {
        return errorMsgMap.get(errorClass);
    }

    public static void setApiExceptionCallBack(APIExceptionCallBack callBack) {
        apiExceptionCallBack = callBack;
    }

    public static APIExceptionCallBack getApiExceptionCallBack() {
        return apiExceptionCallBack;
    }

    /**
     * 加密密钥：isNotEncode为true时不加密
     */
    public static class Key {
        private final String privateKey;
        private final boolean isRSA;
        private final boolean isNotEncode;

        public Key(String privateKey, boolean isRSA, boolean isNotEncode) {
            this.privateKey = privateKey;
            this.isRSA = isRSA;
            this.isNotEncode = isNotEncode;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public boolean isRSA() {
            return isRSA;
        }

        public boolean isNotEncode() {
            return isNotEncode;
        }
    }
}
