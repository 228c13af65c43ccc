/*
 * Receives the create-group response on behalf of GroupPresenter, registers its subscription there
 * and drives the presenter's view. A non-null payload is handed to setGroupId; a null result or
 * payload is ignored. Loading is hidden on either terminal event, onComplete or onError, so the
 * spinner shown by createGroup clears whichever way the stream ends.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMGroupsBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 创建群组
 */
class CreateGroupObserver implements Observer<BaseGenericResult<IMGroupsBean>> {
            final GroupPresenter presenter;

            CreateGroupObserver(GroupPresenter presenter) {
                this.presenter = presenter;
            }

            @Override
            public void onSubscribe(Disposable b) {
                // Added to the presenter so the presenter can dispose of this request along with
                // its other subscriptions.
                presenter.addSubscription(b);
            }

            @Override
            public void onNext(BaseGenericResult<IMGroupsBean> groupsResult) {
                if (groupsResult != null && groupsResult.getData() != null) {
                    presenter.view.setGroupId(groupsResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.view.hideLoading();
                // An ApiError carries a server message, which ErrorMessageUtils turns into text;
                // any other failure gets the generic response_exception string.
                if (e instanceof ApiError) {
                    presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
                } else {
                    presenter.view.showToast(R.string.response_exception);
                }
            }

            @Override
            public void onComplete() {
                presenter.view.hideLoading();
            }
        }
