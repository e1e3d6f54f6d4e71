/*
 * Ties a download together: the presenter takes a URL, the model returns the response body as an
 * Observable, and the view is told only of success.
 */
package app.vdao.qidu.mvp.contract;

import com.telbelix.lib.view.IUIView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Url;

public class DownLoadContract {

    public interface Model {
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    public interface View extends IUIView {
        void downloadFileSuccess();
    }

    public interface Presenter {
        void downloadFile(String url);
    }
}
