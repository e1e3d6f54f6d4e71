/*
 * Presenter that lets web-side requests, each carrying a CallbackContext, start native screens and
 * then sends the results back to that callback. The screens cover photo capture or gallery pick,
 * then cropping and upload, credential upload, picking an address on a map, and WeChat login; it
 * also runs an app version check. Entry methods store their callback in one shared field, and
 * onActivityResult or the broadcast receiver later answers whichever callback was stored last.
 * onCreate must run first because it builds the models and registers the receiver that onDestroy
 * unregisters.
 */
package app.vdao.qidu.mvp.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.vdao.qidu.activity.CredentialsUploadActivity;
import app.vdao.qidu.activity.SearchAddressByMapPoiActivity;
import app.vdao.qidu.mvp.contract.HomeContract;
import app.vdao.qidu.mvp.model.DownLoadModelImpl;
import app.vdao.qidu.mvp.model.HomeModeImpl;
import app.vdao.qidu.utils.VersionUpdateManager;

import com.app.base.bean.AppInfo;
import com.app.base.utils.CommonKey;
import com.app.base.utils.IntentParams;
import com.app.base.utils.PhotoUtils;
import com.common.lib.base.BaseApplication;
import com.common.lib.fileutils.FileUtils;
import com.common.lib.utils.SharedPreferencesUtils;
import com.telbelix.lib.presenter.BasePresenter;
import com.net.rx_retrofit_network.location.model.BaseResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.jameson.library.ScreenUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.api.CallbackContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterImpl extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Single pending callback shared by every flow; each entry method overwrites it, so starting a
     * new request while another is still waiting drops the earlier one.
     */
    public CallbackContext callbackContext;
    public DownLoadModelImpl downLoadModelImpl;
    private HomeModeImpl homeModeImpl;
    private Uri imageUri;
    /**
     * Fixed file in the external storage root that receives the full-size camera photo; every
     * capture reuses and overwrites it.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output file and its Uri, set when a crop is launched and read back in the upload step,
     * so both must stay non-null between the two results.
     */
    private File fileCropUri;
    private Uri cropImageUri;
    /**
     * Request codes that tell the gallery, camera and crop results apart in onActivityResult.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Set by addressLocation and read when the map result arrives, to decide whether the chosen
     * address is also persisted.
     */
    private boolean isAddressUseForHomePage;

    /**
     * Builds both models and registers the WeChat login receiver; any other method used before
     * this would hit null models.
     */
    @Override
    public void onCreate() {
        homeModeImpl = new HomeModeImpl();
        downLoadModelImpl = new DownLoadModelImpl();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IntentParams.ACTION_GET_USER_INFO_BY_WX_LOGIN);
        mView.getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void loadData() {
    }

    /**
     * Each AppInfo emitted is handed to a fresh VersionUpdateManager; errors and completion are
     * ignored, and the subscription is kept in mCompositeSubscription.
     */
    @Override
    public void checkAppVersion(final boolean isHomePage) {
        Disposable disposable = homeModeImpl.checkAppVersion().subscribeWith(new DisposableObserver<AppInfo>() {
            @Override
            public void onNext(@NonNull AppInfo appInfo) {
                VersionUpdateManager versionUpdateManager = new VersionUpdateManager(mView.getActivity(), isHomePage);
                versionUpdateManager.updateVersion(appInfo);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        mCompositeSubscription.add(disposable);
    }

    /**
     * The callback goes straight to the model and is not stored in the shared field.
     */
    @Override
    public void startLocationCurrentPosition(CallbackContext callbackContext) {
        homeModeImpl.startLocationCurrentPosition(callbackContext);
    }

    /**
     * Type 1 opens the camera, type 2 the gallery, and any other value only stores the callback.
     * Without an SD card it shows a toast and returns, leaving the stored callback unanswered by
     * this call.
     */
    public void tokePhotoByCamera(CallbackContext callbackContext, int typeCameraOrGallery) {
        this.callbackContext = callbackContext;
        if (!FileUtils.checkSDCard()) {
            Toast.makeText(mView.getActivity(), "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (typeCameraOrGallery == 1) {
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mView.getActivity(), mView.getActivity().getPackageName(), fileUri);
            }
            PhotoUtils.takePicture(mView.getActivity(), imageUri, CODE_CAMERA_REQUEST);
        } else if (typeCameraOrGallery == 2) {
            PhotoUtils.openPic(mView.getActivity(), CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SearchAddressByMapPoiActivity.resultCode) {
            if (data != null && callbackContext != null) {
                String streetInfoResult = data.getStringExtra(IntentParams.KEY_ADDRESS_INFO);
                if (!TextUtils.isEmpty(streetInfoResult)) {
                    // The address is sent to the callback either way; it is written to shared
                    // preferences only when the request came from the home page.
                    if (isAddressUseForHomePage) {
                        SharedPreferencesUtils.getInstance(BaseApplication.getInstance()).saveData(CommonKey.KEY_SELECT_LOCATION_INFO, streetInfoResult);
                    }
                    callbackContext.success(streetInfoResult);
                }
            }
        } else {
            // Camera finished: crops the photo at imageUri into a new file, with a 1:1 aspect
            // ratio and a 45dp by 45dp output size.
            if (requestCode == CODE_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {//拍照
                try {
                    fileCropUri = FileUtils.createImageFile(mView.getActivity());
                    cropImageUri = Uri.fromFile(fileCropUri);
                    int width = ScreenUtil.dip2px(mView.getActivity(), 45);
                    int height = ScreenUtil.dip2px(mView.getActivity(), 45);
                    PhotoUtils.cropImageUri(mView.getActivity(), imageUri, cropImageUri, 1, 1, width, height, CODE_RESULT_REQUEST);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CODE_GALLERY_REQUEST) {//访问相册
                if (data != null) {
                    try {
                        fileCropUri = FileUtils.createImageFile(mView.getActivity());
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content Uri is resolved to a file path, then on API 24+
                        // wrapped again in a FileProvider Uri, this time with the authority
                        // package name plus ".provider", before cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(mView.getActivity(), data.getData()));
                        String authority = mView.getActivity().getPackageName() + ".provider"; //7.0 以上的要修改
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(mView.getActivity(), authority, new File(newUri.getPath()));
                        }
                        int width = ScreenUtil.dip2px(mView.getActivity(), 45);
                        int height = ScreenUtil.dip2px(mView.getActivity(), 45);
                        PhotoUtils.cropImageUri(mView.getActivity(), newUri, cropImageUri, 1, 1, width, height, CODE_RESULT_REQUEST);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == CODE_RESULT_REQUEST && resultCode == Activity.RESULT_OK) {//上传于裁剪
                if (cropImageUri != null && fileCropUri != null) {
                    String uploadFileUri = fileCropUri.getPath();
                    mView.showLoadingDialog("正在上传...");
                    homeModeImpl.uploadUserPhoto(uploadFileUri, new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse == null) {
                                mView.showToast("上传失败");
                                mView.dismissLoadingDialog();
                                return;
                            }
                            Log.i("bbb", "code=" + response.code() + "isSuccessful=" + response.isSuccessful()
                                    + "原因" + baseResponse.getCode() + baseResponse.getMsg());
                            // Success means the body's code is 200, not just an HTTP success; the
                            // data is cast to String and handed to the callback.
                            if (baseResponse.getCode() == 200) {
                                String record = (String) baseResponse.getData();
                                callbackContext.success(record);
                                mView.showToast(baseResponse.getMsg());
                            } else {
                                mView.showToast("上传失败");
                            }
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            mView.showToast("上传失败");
                            mView.dismissLoadingDialog();
                        }
                    });
                }
            } else if (requestCode == CredentialsUploadActivity.CREDENTIALS_REQUEST_CODE && resultCode == CredentialsUploadActivity.CREDENTIALS_RESULT_CODE) {//证件上传返回
                if (data != null) {
                    String result = data.getStringExtra(IntentParams.KEY_CREDENTIALS_URL);
                    if (callbackContext != null) {
                        callbackContext.success(result);
                    }
                }
            }
        }
    }

    /**
     * Sends the type and any existing licence and identity image URLs to the credentials screen;
     * the result comes back through onActivityResult.
     */
    public void credentialsUpload(CallbackContext callbackContext, int type, String licenseUrl, String identityPositiveUrl, String identityNativeUrl) {
        this.callbackContext = callbackContext;
        Intent intent = new Intent(mView.getActivity(), CredentialsUploadActivity.class);
        intent.putExtra(IntentParams.KEY_CREDENTIALS_TYPE, type);
        intent.putExtra(IntentParams.KEY_BUSINESS_LICENSE_URL, licenseUrl);
        intent.putExtra(IntentParams.KEY_IDENTITY_POSITIVE_URL, identityPositiveUrl);
        intent.putExtra(IntentParams.KEY_IDENTITY_NATIVE_URL, identityNativeUrl);
        mView.getActivity().startActivityForResult(intent, CredentialsUploadActivity.CREDENTIALS_REQUEST_CODE);
    }

    //选择地址
    public void addressLocation(CallbackContext callbackContext, boolean isAddressUseForHomePage) {
        this.callbackContext = callbackContext;
        this.isAddressUseForHomePage = isAddressUseForHomePage;

        Intent intent = new Intent(mView.getActivity(), SearchAddressByMapPoiActivity.class);
        mView.getActivity().startActivityForResult(intent, 1929);
    }

    //微信登录授权
    public void WXLogin(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;

        IWXAPI api;
        api = WXAPIFactory.createWXAPI(mView.getActivity(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * Stops location updates and removes the receiver registered in onCreate; the two calls must
     * stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        homeModeImpl.destroyLocation();
        mView.getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Forwards the user info string from the WeChat login broadcast to the stored callback; it
     * does nothing if no callback is set.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(IntentParams.ACTION_GET_USER_INFO_BY_WX_LOGIN)) {
                if (callbackContext != null) {
                    String result = intent.getStringExtra(IntentParams.KEY_USER_INFO_BY_WX_LOGIN);
                    callbackContext.success(result);
                }
            }
        }
    };

}
