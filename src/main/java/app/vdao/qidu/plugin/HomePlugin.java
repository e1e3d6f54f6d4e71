/*
 * Maps each action name from the web page to the home presenter method of the same name, reading
 * its arguments by position from the JSON array. Arguments are read before the job is built, so a
 * missing or wrong-typed item throws JSONException out of execute and no job runs. Each job is
 * posted to the activity's UI thread and execute returns true at once; the presenter answers later
 * through the callback context. Unknown actions return false.
 */
package app.vdao.qidu.plugin;

import android.util.Log;

import app.vdao.qidu.activity.CordovaHomeActivity;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页插件：网页的定位、头像、证件上传、选择地址和微信登录交给首页的presenter，
 * 动作名即presenter的方法名，参数依次在JSON数组中
 */
public class HomePlugin extends CordovaPlugin {

    private CordovaHomeActivity mainCordovaActivity;
    private String TAG = getClass().getSimpleName();

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // This cast means the plugin only works when hosted by CordovaHomeActivity; any other
        // activity throws ClassCastException.
        mainCordovaActivity = (CordovaHomeActivity) cordova.getActivity();
    }

    @Override
    public boolean execute(String action, final JSONArray arg, final CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "action:" + action);
        Log.i(TAG, "js返回内容" + arg.toString());

        Runnable job;
        if (action.equals("startLocationCurrentPosition")) { //当前位置
            job = new Runnable() {
                @Override
                public void run() {
                    mainCordovaActivity.homePresenter.startLocationCurrentPosition(callbackContext);
                }
            };
        } else if (action.equals("tokePhotoByCamera")) { //1 拍照 2 相册
            final int typeCameraOrGallery = arg.getInt(0);
            job = new Runnable() {
                @Override
                public void run() {
                    mainCordovaActivity.homePresenter.tokePhotoByCamera(callbackContext, typeCameraOrGallery);
                }
            };
        } else if (action.equals("credentialsUpload")) { //证件上传
            // Expects four items in the order type, license URL, identity positive URL, identity
            // native URL, e.g. [2, "", "a.jpg", "b.jpg"].
            final int type = arg.getInt(0);
            final String licenseUrl = arg.getString(1);
            final String identityPositiveUrl = arg.getString(2);
            final String identityNativeUrl = arg.getString(3);
            job = new Runnable() {
                @Override
                public void run() {
                    mainCordovaActivity.homePresenter.credentialsUpload(callbackContext, type, licenseUrl, identityPositiveUrl, identityNativeUrl);
                }
            };
        } else if (action.equals("addressLocation")) { //选择地址
            final boolean isAddressUseForHomePage = arg.getBoolean(0);
            job = new Runnable() {
                @Override
                public void run() {
                    mainCordovaActivity.homePresenter.addressLocation(callbackContext, isAddressUseForHomePage);
                }
            };
        } else if (action.equals("WXLogin")) { //微信登录
            job = new Runnable() {
                @Override
                public void run() {
                    mainCordovaActivity.homePresenter.WXLogin(callbackContext);
                }
            };
        } else {
            return false;
        }
        // Runs the job on the UI thread, since Cordova calls execute off that thread.
        mainCordovaActivity.runOnUiThread(job);
        return true;
    }
}
