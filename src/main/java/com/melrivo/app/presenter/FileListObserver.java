/*
 * Handles the file list response for FileListPresenter on the main thread. A non-empty list goes
 * to showList, and a null or empty one goes to refreshDataNo. An ApiError gives refreshDataError
 * plus a toast built by ErrorMessageUtils, while any other throwable shows error page 1. Every
 * path except a null envelope ends with refreshDataFinish.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/* package */ class FileListObserver implements Observer<BaseGenericResult<FileDetailBean>> {
  final FileListPresenter fileListPresenter;
    /* package */ FileListObserver(FileListPresenter fileListPresenter) {
        this.fileListPresenter = fileListPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fileListPresenter.addSubscription(d);
    }

    @Override public void onError(Throwable e) {
        if (e instanceof ApiError) {
            fileListPresenter.view.refreshDataError();
            fileListPresenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
          fileListPresenter.view.showErrorViewPage(1);
        }
        // Runs after both error branches, so the refresh state is closed whatever kind of failure
        // arrived.
        fileListPresenter.view.refreshDataFinish();
    }

    @Override public void onComplete() {

    }

    @Override public void onNext(BaseGenericResult<FileDetailBean> result) {
        // A null envelope produces no view call at all, not even refreshDataFinish.
        if (result != null) {
            List<FileDetailBean.DataDetailRespons> list= result.getData() != null ? result.getData().getData() : null;
            if (list!=null&&list.size()>0){
              fileListPresenter.view.showList(list);
            }else{
              fileListPresenter.view.refreshDataNo();
            }
          fileListPresenter.view.refreshDataFinish();
        }
    }
}
