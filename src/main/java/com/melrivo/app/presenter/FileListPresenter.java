/*
 * Loads one page of files for a file type and keyword. Page and size go straight to FileRequests,
 * and the reply is handed to a FileListObserver built on this presenter.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.api.FileRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.FileDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileListPresenter extends BasePresenter<FileDetailContract.View2> implements FileDetailContract.Presenter {
    private final FileRequests fileModel;

    public FileListPresenter() {
        fileModel = new FileRequests();
    }

    @Override
    public void getListMessage(String fileTypeId, String keyWord, int page, int size) {
        // Without network it shows error page code 2 and returns. Unlike the document list
        // presenter, no loading indicator is shown before the request.
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }

        fileModel.getFileDetailList(fileTypeId,keyWord,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileListObserver(this));
    }
}
