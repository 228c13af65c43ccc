/*
 * Collects subscriptions in one CompositeDisposable; clear disposes all that were added but,
 * unlike dispose, leaves the container usable for later add calls.
 */
package com.melrivo.app.network.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理订阅：收集请求的 Disposable，页面或 presenter 销毁时一并取消。
 */
public class DisposableManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
