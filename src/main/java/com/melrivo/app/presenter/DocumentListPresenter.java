/*
 * Requests a document list filtered by requirement, type and keyword, and routes the reply to
 * DocumentListObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.DocumentRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.DocumentContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DocumentListPresenter extends BasePresenter<DocumentContract.View2> implements DocumentContract.Presenter {

    private final DocumentRequests documentModel;

    public DocumentListPresenter() {
        documentModel = new DocumentRequests();
    }

    @Override
    public void getDocumentList(String requirementId,String typeId,String keyWord) {
        // With no network the view shows error page code 2 and the method returns before the
        // loading indicator appears, so no request is made.
        if (!NetUtils.isNetworkConnected(view.getMContext())){
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        // The request runs on the io scheduler and its results come back on the Android main
        // thread, where the observer touches the view.
        documentModel.getDocumentList(requirementId,typeId,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DocumentListObserver(this));
    }
}
