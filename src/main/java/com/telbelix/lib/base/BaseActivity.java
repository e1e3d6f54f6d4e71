/*
 * Base FragmentActivity that implements IUIView. It returns itself as Activity and Context, pushes
 * fragments over the content root with back-stack entries, and maps onBack to the system back
 * press. It also keeps one ProgressDialog, created on first use and reused across show and dismiss
 * calls.
 */
package com.telbelix.lib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.telbelix.lib.view.IUIView;

/**
 * Activity的基类：实现IUIView，并提供提示和加载框
 */
public abstract class BaseActivity extends FragmentActivity implements IUIView {
    private ProgressDialog progressDialog;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Changes night mode through the system UiModeManager service rather than through this
     * activity's theme.
     */
    @Override
    public void isNightMode(boolean isNightMode) {
        ((UiModeManager) getSystemService(UI_MODE_SERVICE)).setNightMode(isNightMode ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    @Override
    public void startFragment(Fragment fragment) {
        startFragment(fragment, null);
    }

    @Override
    public void startFragment(Fragment fragment, String fragmentName) {
        // Replacing android.R.id.content swaps out whatever fills the content root. The back-stack
        // entry lets a back press pop the fragment and restore the previous view. A null name
        // gives an unnamed entry.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, fragmentName)
                .addToBackStack(fragmentName)
                .commit();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String msg) {
        // The dialog is created once and reused, so repeated calls update one dialog's message
        // instead of stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
