/*
 * Keeps a static reference to the running application once onCreate runs; getInstance returns null
 * before that.
 */
package com.common.lib.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
