/*
 * Contract for the UI layer on top of IBaseView: exposes the host Activity, Window and Resources,
 * typed view lookup by id, and fragment navigation with an optional name. It also covers back
 * handling.
 */
package com.telbelix.lib.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

/**
 * UI层接口
 */
public interface IUIView extends IBaseView {
    Activity getActivity();

    Window getWindow();

    Resources getResources();

    <V extends View> V findView(int id);

    //设置fragment
    void startFragment(Fragment fragment);

    void startFragment(Fragment fragment, String fragmentName);

    //点击返回
    void onBack();
}
