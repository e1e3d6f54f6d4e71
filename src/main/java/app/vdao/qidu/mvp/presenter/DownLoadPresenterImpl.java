/*
 * Runs a download for the view. downloadFile subscribes to the model's Observable with a
 * DownSubscriber whose callbacks log progress, report success to the view and toast the error
 * message. It then adds the Disposable to the inherited mCompositeSubscription.
 */
package app.vdao.qidu.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import app.vdao.qidu.mvp.contract.DownLoadContract;
import app.vdao.qidu.mvp.model.DownLoadModelImpl;

import com.telbelix.lib.presenter.BasePresenter;
import com.net.rx_retrofit_network.location.callback.CallBack;
import com.net.rx_retrofit_network.location.download.DownSubscriber;

import io.reactivex.disposables.Disposable;

public class DownLoadPresenterImpl extends BasePresenter<DownLoadContract.View> implements DownLoadContract.Presenter {


    public DownLoadModelImpl downLoadModelImpl;

    @Override
    public void onCreate() {
        downLoadModelImpl = new DownLoadModelImpl();
    }

    @Override
    public void loadData() {

    }

    /**
     * Relies on onCreate having set downLoadModelImpl; if this is called earlier, the field is
     * still null.
     */
    @Override
    public void downloadFile(String url) {
        Disposable disposable = downLoadModelImpl.downloadFile(url).subscribeWith(new DownSubscriber(mView.getActivity(), new CallBack() {
            @Override
            public void onProgress(long currentLength, long totalLength) {
                Log.i("aaaaa","进度" + currentLength);
            }

            @Override
            public void onSuccess(String path, String name, long totalLength) {
                mView.downloadFileSuccess();
            }


            @Override
            public void onError(Throwable e) {
                // A null message from the Throwable shows as the text null after the prefix.
                Toast.makeText(mView.getActivity(), "失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
        mCompositeSubscription.add(disposable);
    }
}
