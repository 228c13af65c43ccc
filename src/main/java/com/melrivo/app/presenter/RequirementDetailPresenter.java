/*
 * Drives a requirement detail screen with two requests: fetching the details, handled by
 * RequirementDetailObserver, and changing the requirement status, handled by ChangeStatusObserver.
 * Both check the network first, show a loading message, run on the io scheduler and deliver on the
 * Android main thread.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.RequirementDetailApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.RequirementDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequirementDetailPresenter extends BasePresenter<RequirementDetailContract.View2> implements RequirementDetailContract.Presenter {

    private final RequirementDetailApi requirementModel;

    public RequirementDetailPresenter() {
        requirementModel = new RequirementDetailApi();
    }

    @Override
    public void getRequirementDetail(String requirementId,String userId) {
        // When offline, the view shows error page code 2 and no request or loading message
        // follows.
        if (!NetUtils.isNetworkConnected(view.getMContext())){
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        requirementModel.getRequirementDetail(requirementId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequirementDetailObserver(this));
    }

    @Override
    public void changeRequirementStatus(int status,String userId) {
        // The status change shares the detail load's offline handling, error page code 2, rather
        // than a toast.
        if (!NetUtils.isNetworkConnected(view.getMContext())){
            view.showErrorViewPage(2);
            return;
        }

        // The entering text is shown instead of loading while the status change runs.
        view.showLoading(R.string.entering);
        requirementModel.changeRequirementStatus(status,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeStatusObserver(this));
    }
}
