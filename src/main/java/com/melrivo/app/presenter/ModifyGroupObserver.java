/*
 * Receives the outcome of a group edit sent by GroupSetPresenter.modifyGroup and keeps the edit's
 * modifyType, so success either closes the screen or only refreshes the top status. An error of
 * any kind hides loading and shows the modify_failed toast, with no ApiError message.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the response of GroupSetPresenter.modifyGroup. modifyType decides what success does.
 */
class ModifyGroupObserver implements Observer<BaseGenericResult<String>> {
    final GroupSetPresenter presenter;
    /**
     * Fixed at construction from the request that this observer handles.
     */
    final int modifyType;

    ModifyGroupObserver(GroupSetPresenter presenter, int modifyType) {
        this.presenter = presenter;
        this.modifyType = modifyType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    // Type 1 only updates the top status; every other type closes the screen.
    @Override
    public void onNext(BaseGenericResult<String> result) {
        // The two conditions are complementary, so exactly one branch runs. closeActivity is
        // called before the success toast, and the response contents are never read.
        if (modifyType != 1)
        {
            presenter.view.closeActivity();
            presenter.view.showToast(R.string.modify_success);
        }
        if (modifyType == 1)
        {
            presenter.view.changeTopStatus();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showToast(R.string.modify_failed);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
