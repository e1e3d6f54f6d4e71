/*
 * Splits home-screen work into model, view and presenter. The presenter and the model both take a
 * Cordova CallbackContext to start locating. The model also offers destroyLocation and an AppInfo
 * Observable for the version check, and the view shows toasts and a loading dialog.
 */
package app.vdao.qidu.mvp.contract;

import com.app.base.bean.AppInfo;
import com.telbelix.lib.view.IUIView;

import io.reactivex.Observable;

import org.apache.cordova.api.CallbackContext;

public class HomeContract {
    public interface Model {
        void startLocationCurrentPosition(CallbackContext callbackContext);
        void destroyLocation();

        /**
         * 请求网络检查当前apk版本
         * @return
         */
        Observable<AppInfo> checkAppVersion();
    }

    public interface View extends IUIView{
        void showToast(String msg);

        void showLoadingDialog(String msg);

        void dismissLoadingDialog();
    }

    public interface Presenter {
        void startLocationCurrentPosition(CallbackContext callbackContext);
        void checkAppVersion(boolean showLoading);
    }
}
