/*
 * Exposes the BaseApplication instance through a static field for global access.
 */
package com.common.lib.global;

import android.app.Application;

import com.common.lib.base.BaseApplication;

public class AppGlobal {
    public static Application appContext = BaseApplication.getInstance();
}
