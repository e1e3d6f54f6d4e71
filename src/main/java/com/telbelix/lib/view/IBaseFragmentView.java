/*
 * Adds fragment access to IUIView: the support FragmentManager, a Bundle and the BaseFragment
 * itself.
 */
package com.telbelix.lib.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telbelix.lib.base.BaseFragment;

public interface IBaseFragmentView extends IUIView {
    FragmentManager getFragmentManager();

    Bundle getBundle();

    BaseFragment getFragment();
}
