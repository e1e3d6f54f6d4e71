/*
 * Base view contract: supplies a Context and receives night-mode changes.
 */
package com.telbelix.lib.view;

import android.content.Context;

public interface IBaseView {
    /**
     * 获取当前的view的上下文对象
     */
    Context getContext();

    void isNightMode(boolean isNightMode);
}
