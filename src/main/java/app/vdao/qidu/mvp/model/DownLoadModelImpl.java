/*
 * Fetches a file by URL through the shared APIService streaming download and returns that
 * Observable after passing it through ModelFilterFactory.composeResponseBody; no request is sent
 * until something subscribes.
 */
package app.vdao.qidu.mvp.model;

import app.vdao.qidu.mvp.apiservice.ApiServcieImpl;
import app.vdao.qidu.mvp.contract.DownLoadContract;

import com.net.rx_retrofit_network.location.rxandroid.ModelFilterFactory;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Url;

public class DownLoadModelImpl implements DownLoadContract.Model {

    @Override
    public Observable<ResponseBody> downloadFile(@Url String url) {
        return ModelFilterFactory.composeResponseBody(ApiServcieImpl.getInstance().downloadFile(url));
    }
}
