/*
 * Requests one page of project modules filtered by company name. When offline it shows error page
 * 2 and stops. Otherwise the request runs on the io scheduler, and ProjectModuleObserver handles
 * the page on the main thread.
 */
package com.melrivo.app.presenter;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.contract.ProjectModulContract;
import com.melrivo.app.api.ProjectModuleApi;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ProjectModulePresenter extends BasePresenter<ProjectModulContract.View2> implements ProjectModulContract.Presenter{

    private final ProjectModuleApi repository = new ProjectModuleApi();

    @Override
    public void getListMessage(String token, String company_name, int pageNo, int pageSize) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }

        // No loading message is shown here, and ProjectModuleObserver never hides one. pageNo and
        // pageSize reach the request unchanged.
        Observable<BaseGenericResult<ProjectModulBean>> listMessages = repository.getProjectModulList(token, company_name, pageNo, pageSize);
        listMessages.subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(new ProjectModuleObserver(this));
    }
}
