/*
 * Holds the storage key used to save the selected location info.
 */
package com.app.base.utils;

/**
 * 本地保存数据用的key
 */
public class CommonKey {
    public static final String KEY_SELECT_LOCATION_INFO = "key_select_location_info";
}
