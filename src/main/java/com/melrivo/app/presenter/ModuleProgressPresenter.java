/*
 * Requests module progress filtered by type, status, a start date, an end date and topType, and
 * passes all five values to the repository as given. When no network connection is detected it
 * shows error page 2 and sends nothing. Otherwise the call runs on an IO thread and reaches
 * ModuleProgressObserver on the main thread. No loader is shown here, so the observer's refresh
 * callbacks give the only feedback.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.api.ModuleProgressApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ModuleProgressContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModuleProgressPresenter extends BasePresenter<ModuleProgressContract.View2> implements ModuleProgressContract.Presenter {

    private final ModuleProgressApiImpl repository = new ModuleProgressApiImpl();

    /**
     * 按状态获取模块进度
     * @param type
     * @param status
     * @param start_date
     * @param end_date
     * @param topType
     */
    @Override
    public void getModulProgressBystatus(int type, int status, String start_date, String end_date, String topType) {
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }
        repository.getModulProgressBystatus(type, status, start_date, end_date, topType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModuleProgressObserver(this));
    }

}
