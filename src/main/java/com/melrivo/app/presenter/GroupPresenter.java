/*
 * Validates input for group creation and starts the request. createGroup checks the network,
 * token, group name and image in a fixed order and stops at the first failure with a toast. Only
 * after all checks pass does it show loading and subscribe CreateGroupObserver, which later hides
 * that loading and reports the group id.
 */
package com.melrivo.app.presenter;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMGroupsBean;
import com.melrivo.app.contract.CreateGroupContract;
import com.melrivo.app.api.GroupCreateRequests;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 创建群组
 */

public class GroupPresenter extends BasePresenter<CreateGroupContract.View2> implements CreateGroupContract.Presenter{

    private final GroupCreateRequests repository = new GroupCreateRequests();

    @Override
    public void createGroup(String token, String account, String uids, String gname, String imgUri) {
        // Network is checked first, so an offline user sees only the network toast even when
        // fields are also empty.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        if (TextUtils.isEmpty(token)) {
            view.showToast(view.getMContext().getString(R.string.please_first_login));
            return;
        }
        // account and uids are passed through unchecked; only token, gname and imgUri must be
        // non-empty.
        if (TextUtils.isEmpty(gname)) {
            view.showToast(view.getMContext().getString(R.string.please_input_group_name));
            return;
        }
        if (TextUtils.isEmpty(imgUri)) {
            view.showToast(view.getMContext().getString(R.string.please_select_group_photo));
            return;
        }
        view.showLoading(R.string.createing);
        Observable<BaseGenericResult<IMGroupsBean>> groupsObservable =
                repository.createGroup(token, account, uids, gname, imgUri);
        // The request runs on the io scheduler, and observer callbacks arrive on the main thread,
        // where the view can be touched.
        groupsObservable.subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(new CreateGroupObserver(this));
    }
}
