/*
 * Requests one page of the join-company list through JoinCompanyApiImpl and delivers it on the
 * main thread to a JoinCompanyObserver bound to this presenter. Without a network connection it
 * shows error page 2 and returns early.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.api.JoinCompanyApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.JoinCompanyContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JoinCompanyPresenter extends BasePresenter<JoinCompanyContract.View2> implements JoinCompanyContract.Presenter {

    /**
     * Created once in the constructor and reused for every page request.
     */
    private final JoinCompanyApiImpl model;


    public JoinCompanyPresenter() {
        this.model = new JoinCompanyApiImpl();
    }


    @Override
    public void getListMessage(int pageNum, int pageSize) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // No loading dialog is opened before this request.
        this.model.getJoinCompanyList(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new JoinCompanyObserver(this));
    }
}
