/*
 * Delivers a document list to DocumentListPresenter's view. A non-empty inner list is shown, an
 * empty or missing one shows the empty RecyclerView state, and any error hides loading and shows
 * error page code 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DocumentListObserver implements Observer<BaseGenericResult<FileBean>> {

    final DocumentListPresenter presenter;
    DocumentListObserver(DocumentListPresenter presenter){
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
    public void onNext(BaseGenericResult<FileBean> bean) {
        // A null reply changes nothing, while null data yields a null list and so the empty state.
        if (bean!=null){
            List<FileBean.DataDetailRespons> fileBeanList = bean.getData() != null ? bean.getData().getData() : null;
            if (fileBeanList!=null && fileBeanList.size()>0){
                presenter.view.showList(fileBeanList);
            }else{
                presenter.view.showRecyclerViewEmpty();
            }
        }
    }

}
