/*
 * Compares the server's version code with the installed one. When the server is newer, a dialog is
 * shown whose confirm button starts a download presenter bound to the activity. Otherwise a toast
 * says the app is current, except on the home page, where nothing is shown.
 */
package app.vdao.qidu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.vdao.qidu.mvp.contract.DownLoadContract;
import app.vdao.qidu.mvp.presenter.DownLoadPresenterImpl;

import com.app.base.bean.AppInfo;

/**
 * 版本更新：服务器版本较新时提示下载，否则首页不提示，其他页面提示已是最新版本
 */
public class VersionUpdateManager {
    private Activity activity;
    private boolean isHomePage;

    public VersionUpdateManager(Activity activity, boolean isHomePage) {
        this.activity = activity;
        this.isHomePage = isHomePage;
    }

    public void updateVersion(final AppInfo appInfo) {
        // Strictly greater, so equal codes count as up to date; e.g. server 12 and installed 12
        // shows no dialog.
        if (appInfo.getVersionCode() > getVersionCode()) {
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + appInfo.getVersionName())
                    .setMessage(appInfo.getUpdateContent())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownLoadPresenterImpl downLoadPresenter = new DownLoadPresenterImpl();
                            // The activity must implement DownLoadContract.View, or this cast
                            // throws when the button is pressed.
                            downLoadPresenter.attachView((DownLoadContract.View) activity);
                            downLoadPresenter.downloadFile(appInfo.getDownloadUrl());
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        } else if (!isHomePage) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private int getVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so the checked exception is rethrown unchecked
            // rather than handled.
            throw new IllegalStateException(e);
        }
    }
}
