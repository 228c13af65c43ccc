/*
 * Delivers the saved-products response to the collection screen. A non-empty list is shown, and a
 * null or empty one gives the empty state with code 3. A failure hides loading and shows error
 * page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProductCollectBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProductCollectObserver implements Observer<BaseGenericResult<ProductCollectBean>> {

    final CollectPresenter presenter;

    ProductCollectObserver(CollectPresenter presenter) {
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
    public void onNext(BaseGenericResult<ProductCollectBean> result) {
        // A null result skips both branches, so neither the list nor the empty state is shown;
        // loading still closes in onComplete.
        if (result != null) {
            List<ProductCollectBean.DataBean> productList = result.getData() != null ? result.getData().getData() : null;
            if (productList != null && productList.size() > 0) {
                presenter.view.showProductCollectList(productList);
            } else {
                presenter.view.showRecyclerViewEmpty(3);
            }
        }

    }
}
