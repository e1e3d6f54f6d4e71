/*
 * Holds the server's latest version data used by the update check; versionCode is compared with
 * the installed code.
 */
package com.app.base.bean;

/**
 * 服务器上的最新版本信息
 */
public class AppInfo {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
