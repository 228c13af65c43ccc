/*
 * Shows the saved-news list on the collection screen, or the empty state with code 1 when the
 * response holds no items. Loading is closed in onComplete on success and in onError on failure,
 * where error page 1 replaces the list.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.entitiy.NewsCollectBean;
import com.melrivo.app.utils.LogUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NewsCollectObserver implements Observer<BaseGenericResult<NewsCollectBean>> {

    final CollectPresenter presenter;

    NewsCollectObserver(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<NewsCollectBean> result) {
        LogUtils.debug(result.getMessage());
        if (result != null) {
            // The list is read from result.getData().getData(). A null at either level falls
            // through to the empty state, the same as a list of size 0.
            List<HomeSearchBean.ListDetailRespons> newsList = result.getData() != null ? result.getData().getData() : null;
            if (newsList != null && newsList.size() > 0) {
                presenter.view.showNewsCollectList(newsList);
            } else {
                presenter.view.showRecyclerViewEmpty(1);
            }
        }

    }
}
