/*
 * Serves the home presenter with a one-shot GPS fix, the latest version info and a profile photo
 * upload. The location listener is kept in a field so destroyLocation can remove it later. A new
 * request replaces the field, so only the most recent listener can be removed. The fix reaches the
 * web page as a JSON string through the Cordova callback it supplied.
 */
package app.vdao.qidu.mvp.model;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.vdao.qidu.mvp.apiservice.ApiServcieImpl;
import app.vdao.qidu.mvp.contract.HomeContract;

import com.app.base.bean.AppInfo;
import com.common.lib.base.BaseApplication;
import com.net.rx_retrofit_network.location.model.BaseResponse;
import com.net.rx_retrofit_network.location.rxandroid.ModelFilterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

public class HomeModeImpl implements HomeContract.Model {
    private static final String UPLOAD_USER_PHOTO_URL = "uploadUserPhoto";
    /**
     * Taken from the base application instance, so that instance must already be set by its
     * onCreate when this model is built.
     */
    private LocationManager locationManager = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    private LocationListener locationListener;

    /**
     * 定位一次，经纬度通过Cordova回调返回给网页
     */
    @Override
    public void startLocationCurrentPosition(final CallbackContext callbackContext) {
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                JSONObject json = new JSONObject();
                try {
                    json.put("latitude", location.getLatitude());
                    json.put("longitude", location.getLongitude());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callbackContext.success(json.toString());
            }
        };
        // Asks for one GPS update delivered on the main looper, so the listener runs on the main
        // thread; the callback only answers once a fix arrives.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
    }

    @Override
    public void destroyLocation() {
        // Null until a location request has been made.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public Observable<AppInfo> checkAppVersion() {
        // Sends an empty parameter map and passes the call through ModelFilterFactory.compose
        // before returning it.
        return ModelFilterFactory.compose(ApiServcieImpl.getInstance().checkAppVersion(new HashMap<String, String>()));
    }

    /**
     * 上传用户头像
     */
    public void uploadUserPhoto(String path, Callback<BaseResponse> callback) {
        File file = new File(path);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        ApiServcieImpl.getInstance().uploadImgPhoto(UPLOAD_USER_PHOTO_URL, "userPhoto", maps).enqueue(callback);
    }
}
