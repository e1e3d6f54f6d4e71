/*
 * Presenter for the address search screen; its create and load hooks are empty, adding nothing
 * beyond BasePresenter.
 */
package app.vdao.qidu.mvp.presenter;

import app.vdao.qidu.mvp.contract.SearchAddressContract;

import com.telbelix.lib.presenter.BasePresenter;

public class SearchAddressPresenterImpl extends BasePresenter<SearchAddressContract.View> implements SearchAddressContract.Presenter{

    @Override
    public void onCreate() {

    }

    @Override
    public void loadData() {

    }
}
