/*
 * Drives the group member screen: fetching all candidates, adding and removing members, listing
 * the current members of a shipping group, and turning a checked selection into an id string. Each
 * request method first checks connectivity; when offline it shows the net_disabled toast and
 * returns early. Otherwise it shows loading and subscribes on io, with results delivered on the
 * main thread. Each call has its own observer: GroupPersonObserver, CloseActivityObserver,
 * CloseActivityRetryObserver and GroupPersonListObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.contract.GroupPersonContract;
import com.melrivo.app.api.GroupPersonRequests;
import com.melrivo.app.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupPersonPresenter extends BasePresenter<GroupPersonContract.View2> implements GroupPersonContract.Presenter {

    private final GroupPersonRequests model;

    public GroupPersonPresenter() {
        model = new GroupPersonRequests();
    }

    @Override
    public void getAllPerson(String groupId, String projectId, String moduleId) {
        // Offline is reported only as a toast, and the return comes before showLoading, so no
        // loading indicator appears.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        view.showLoading(R.string.loading);
        model.getAllPerson(groupId, projectId, moduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupPersonObserver(this));
    }

    // Joins the user ids of all checked entries into one comma-separated string.
    @Override
    public String getCheckedId(List<GroupPersonBean.DataDetailRespons> list) {
        // Ids are collected in list order, and unchecked entries are skipped; a null or empty
        // list, or one with nothing checked, yields an empty string.
        List<String> stringList = new ArrayList<>();
        String result = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    stringList.add(list.get(i).getUser_id());
                }
            }
        }

        if (stringList.size() > 0) {
            // List.toString renders checked ids 7 and 9 as "[7, 9]", and stripping both brackets
            // leaves "7, 9", so the ids are separated by a comma and a space. A null user id
            // appears as the text null, and any bracket inside an id is removed as well.
            result = stringList.toString().replaceAll("\\[", "").replaceAll("\\]", "");
        }
        return result;
    }

    @Override
    public void addGroupPerson(String groupId, String userIds, String delivery_group_id) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        view.showLoading(R.string.loading);

        // userIds is sent unchanged with no emptiness check, so an empty string from getCheckedId
        // still issues the request.
        model.addGroupPerson(groupId, userIds, delivery_group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloseActivityObserver(this));
    }

    @Override
    public void deleteGroupPerson(String groupId, String groupPersonId, String companyId) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        view.showLoading(R.string.loading);

        // The result goes to CloseActivityRetryObserver, not the CloseActivityObserver used when
        // adding.
        model.deleteGroupPerson(groupId, groupPersonId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloseActivityRetryObserver(this));
    }

    @Override
    public void getInGroupPersonList(String shipping_group_id) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        view.showLoading(R.string.loading);

        // Only a shipping group id is sent here, whereas getAllPerson also takes project and
        // module ids.
        model.getInGroupPersonList(shipping_group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupPersonListObserver(this));
    }
}
