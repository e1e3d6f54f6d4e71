/*
 * Splits the near-store lookup: the presenter takes a store code and a LatLng. The model offers a
 * fetch by code and query map, and a second method that maps a given list and position to a new
 * list Observable.
 */
package app.vdao.qidu.mvp.contract;

import com.amap.api.maps.model.LatLng;
import com.app.base.bean.Store;
import com.telbelix.lib.view.IUIView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class NearStorePresenterContract {

    /**
     * 请求网络数据或获取本地数据，不含业务逻辑
     */
    public interface Model {
        Observable<List<Store>> getNearStoreList(String storeCode, HashMap<String, String> params);

        Observable<List<Store>> getSortStoreListObserver(List<Store> tempList, LatLng  positon);
    }

    /**
     * v层的接口，一般继承自IUIView的一些通用UI的信息。
     *
     * 例如：
     * void showLoadingDialog(String msg);
     *
     * void dismissLoadingDialog();
     *
     *
     */
    public interface View extends IUIView{
        /**
         * 案例，显示从网络或其他地方请求回来的服务列表，业务逻辑都在P层中完成，由p层主动通知视图层显示
         * @param storeList
         */
        void showNearStoreList(List<Store> storeList);
    }

    public interface Presenter {
        void getNearStoreList(String storeCode, LatLng position);
    }
}
