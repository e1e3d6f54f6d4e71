/*
 * Collects the extra keys and the broadcast action shared between pages, the plugin and the WeChat
 * callback.
 */
package com.app.base.utils;

/**
 * Intent传递参数和广播用的key
 */
public class IntentParams {
    public static final String ACTION_GET_USER_INFO_BY_WX_LOGIN = "app.vdao.qidu.action.GET_USER_INFO_BY_WX_LOGIN";
    public static final String KEY_USER_INFO_BY_WX_LOGIN = "userInfoByWxLogin";
    public static final String KEY_ADDRESS_INFO = "addressInfo";
    public static final String KEY_CREDENTIALS_URL = "credentialsUrl";
    public static final String KEY_CREDENTIALS_TYPE = "credentialsType";
    /**
     * These three keys also serve as the JSON keys in the credentials result.
     */
    public static final String KEY_BUSINESS_LICENSE_URL = "licenseUrl";
    public static final String KEY_IDENTITY_POSITIVE_URL = "identityPositiveUrl";
    public static final String KEY_IDENTITY_NATIVE_URL = "identityNativeUrl";
}
