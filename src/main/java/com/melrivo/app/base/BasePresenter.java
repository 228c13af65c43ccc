/*
 * Holds the view that a base activity or fragment attaches and the presenter's own subscriptions.
 * attachView and detachView are package-private, so only the base classes here call them, and
 * detachView clears the subscriptions before dropping the view.
 */
package com.melrivo.app.base;

import com.melrivo.app.network.rx.DisposableManager;

public abstract class BasePresenter<V> {

    public String TAG = getClass().getSimpleName();
    public V view;

    private DisposableManager compositeDisposable;// 管理订阅


    private void clearSubscriptions() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 开始提交请求事件
     *
     * @param disposable
     */
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {

        if (compositeDisposable == null) {
            compositeDisposable = new DisposableManager();
        }
        compositeDisposable.add(disposable);
    }


    public V getView() {
        return view;
    }

    void attachView(V view) {
        this.view = view;
    }

    void detachView() {
        clearSubscriptions();
        view = null;
    }
}
