package com.telbelix.lib.base;

import android.support.v4.app.Fragment;

/**
 * MVP库中Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
}
