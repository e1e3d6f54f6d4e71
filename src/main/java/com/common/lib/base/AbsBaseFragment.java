package com.common.lib.base;

import android.support.v4.app.Fragment;

/**
 * 公共库中Fragment的基类
 */
public abstract class AbsBaseFragment extends Fragment {
}
