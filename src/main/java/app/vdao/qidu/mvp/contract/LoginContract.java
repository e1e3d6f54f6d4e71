/*
 * Shapes a login flow in which the presenter's login takes no arguments, the model turns a query
 * map into an Observable list of Store, and the view receives that list through showViewData.
 */
package app.vdao.qidu.mvp.contract;

import com.app.base.bean.Store;
import com.telbelix.lib.view.IUIView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class LoginContract {
    public interface Model {
        Observable<List<Store>> login(HashMap<String, String> params);
    }

    public interface View extends IUIView{
        /**
         * 显示从网络或者其他地方获取到的数据，可以是列表，可以是String字符串，可以是其他数据
         * @param storeList
         */
        void showViewData(List<Store> storeList);
    }

    public interface Presenter {
        void login();
    }
}
