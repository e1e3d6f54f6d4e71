/*
 * Declares empty model, view and presenter interfaces for address search.
 */
package app.vdao.qidu.mvp.contract;

import com.telbelix.lib.view.IUIView;

public class SearchAddressContract {
    public interface Model {

    }

    public interface View extends IUIView {

    }

    public interface Presenter {

    }
}
