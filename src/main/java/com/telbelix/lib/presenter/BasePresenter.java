/*
 * Base presenter that holds its view and a CompositeDisposable. attachView stores the view before
 * calling onCreate, so mView is usable there. onDestroy disposes everything added so far.
 */
package com.telbelix.lib.presenter;

import android.content.Intent;

import com.telbelix.lib.view.IUIView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends IUIView> {
    protected V mView;
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    /**
     * 绑定视图后调用onCreate
     */
    public void attachView(V view) {
        mView = view;
        onCreate();
    }

    public abstract void onCreate();

    public abstract void loadData();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        // clear leaves the container usable, so subscriptions added afterward are still tracked.
        mCompositeSubscription.clear();
    }
}
