/*
 * Loads and edits the settings of one shipping group. getGroupDetail checks connectivity, shows
 * loading and hands the response to GroupDetailObserver. modifyGroup validates the input that the
 * chosen modifyType needs, sends the change, and passes modifyType on to ModifyGroupObserver, so
 * the success handling matches the kind of edit.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.GroupSetContract;
import com.melrivo.app.api.GroupApiImpl;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupSetPresenter extends BasePresenter<GroupSetContract.View2> implements GroupSetContract.Presenter {

    private final GroupApiImpl model;

    public GroupSetPresenter() {
        model = new GroupApiImpl();
    }

    @Override
    public void getGroupDetail(String shipping_group_id, String login_user_id) {
        // When offline, the view shows error page 2, and the call returns before any loading
        // indicator appears.
        if (!NetUtils.isNetworkConnected(view.getMContext()))
        {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);

        model.getGroupDetail(shipping_group_id, login_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupDetailObserver(this));
    }

    @Override
    public void modifyGroup(String shipping_group_id, String login_user_id, int topStatus, String group_name, String group_photo, int modifyType) {
        // Type 2 requires a group name and type 3 a group photo; any other type, such as 1, is
        // sent without checking either field. A failed check shows a toast and sends nothing.
        if (modifyType == 2 && CommonUtils.isEmpty(group_name))
        {
            view.showToast(view.getMContext().getString(R.string.please_input_group_name));
            return;
        }

        if (modifyType == 3 && CommonUtils.isEmpty(group_photo))
        {
            view.showToast(view.getMContext().getString(R.string.please_select_group_photo));
            return;
        }

        // No connectivity check is made before this request, unlike getGroupDetail.
        view.showLoading(R.string.modify_loading);

        model.modifyGroup(shipping_group_id, login_user_id, topStatus, group_name, group_photo, modifyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyGroupObserver(this, modifyType));
    }
}
