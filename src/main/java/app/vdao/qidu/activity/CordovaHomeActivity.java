/*
 * Hosts a Cordova web view as the whole screen and ties it to a home presenter, which checks the
 * app version once at start. Activity results and destruction are passed on to the presenter, so
 * work it began for the page can finish or stop. When a version download reports success, the
 * activity opens the system installer on the downloaded APK.
 */
package app.vdao.qidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import app.vdao.qidu.mvp.contract.DownLoadContract;
import app.vdao.qidu.mvp.contract.HomeContract;
import app.vdao.qidu.mvp.presenter.HomePresenterImpl;

import com.telbelix.lib.base.BaseActivity;

import java.io.File;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CordovaInterface;

/**
 * 首页：Cordova网页及其插件
 */
public class CordovaHomeActivity extends BaseActivity implements CordovaInterface, HomeContract.View, DownLoadContract.View {
    public CordovaWebView appView;
    /**
     * Public because HomePlugin reaches the presenter through this activity to run the web page's
     * requests.
     */
    public HomePresenterImpl homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appView = new CordovaWebView(this);
        setContentView(appView);

        homePresenter = new HomePresenterImpl();
        homePresenter.attachView(this);
        homePresenter.checkAppVersion(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        homePresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        homePresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 新版本apk下载完成，打开安装界面
     */
    @Override
    public void downloadFileSuccess() {
        // Reads vdao.apk from the app's external files folder and wraps it in a content URI with a
        // read grant, so the installer can open it.
        File apk = new File(getExternalFilesDir(null), "vdao.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName(), apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
