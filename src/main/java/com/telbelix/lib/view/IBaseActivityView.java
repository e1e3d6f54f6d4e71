/*
 * Adds activity access to IUIView: the launching Intent plus platform and support
 * FragmentManagers.
 */
package com.telbelix.lib.view;

import android.app.FragmentManager;
import android.content.Intent;

public interface IBaseActivityView extends IUIView {

    Intent getIntent();

    FragmentManager getFragmentManager();

    android.support.v4.app.FragmentManager getSupportFragmentManager();
}
