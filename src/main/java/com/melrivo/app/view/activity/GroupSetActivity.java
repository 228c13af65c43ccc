/*
 * Shows and edits the settings of one group chat. initViews reads the group ids from the launching
 * intent and asks GroupSetPresenter for the group detail. showView then fills in the name, member
 * count and pin switch, enables the editing cards only when the response grants edit rights, and
 * lays the members out in a four-column grid. Edits happen in GroupModifyNameOrPhotoActivity or
 * AddOrDeleteGroupPersonActivity, both started for a result, and each onActivityResult requests
 * the detail again so the screen reflects the change.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.GroupSetContract;
import com.melrivo.app.presenter.GroupSetPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.GroupSetAdapter;

import java.util.List;

public class GroupSetActivity extends BaseMvpActivity<GroupSetContract.View2, GroupSetPresenter>
        implements GroupSetContract.View2, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.cd_group_person)
    CardView cdGroupPerson;
    @BindView(R.id.cd_group_name)
    CardView cdGroupName;
    @BindView(R.id.cd_group_photo)
    CardView cdGroupPhoto;
    @BindView(R.id.group_switch)
    CheckBox groupSwitch;
    @BindView(R.id.tv_disband_group)
    TextView tvDisbandGroup;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_person)
    TextView tvGroupPerson;
    @BindView(R.id.group_recycler_view)
    RecyclerView recyclerView;
    /**
     * Last group info received from showView; onClick reads its name and image to prefill the edit
     * screen.
     */
    private GroupSetBean.GroupInfoDetailRespons groupInfo;
    private String groupId;
    private String imGroupId;
    private String userId;
    private GroupSetAdapter adapter;
    private String moduleId, projectId;
    private static final int REQUEST_CODE = 100;
    /**
     * Request code used for every child activity started here; onActivityResult does not check it.
     */
    private int requestCode = 666;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.group_chat_detail));
        addErrorViews(frameLayout, relativeLayout);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("group_id");
        imGroupId = intent.getStringExtra("im_group_id");
        projectId = intent.getStringExtra("project_id");
        moduleId = intent.getStringExtra("module_id");
        userId = UserManager.getUserId();
        initListeners();
        // The ids must be read before this call, since the detail request is keyed by groupId and
        // userId.
        presenter.getGroupDetail(groupId, userId);
    }

    private void initListeners() {
        cdGroupName.setOnClickListener(this);
        cdGroupPhoto.setOnClickListener(this);
        cdGroupPerson.setOnClickListener(this);
        tvDisbandGroup.setOnClickListener(this);
    }

    @Override
    public GroupSetPresenter initPresenter() {
        return new GroupSetPresenter();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads whatever the request or result code is, so returning from any child screen, even
        // by cancelling, sends a fresh detail request.
        super.onActivityResult(requestCode, resultCode, data);
        //更新群界面
        presenter.getGroupDetail(groupId, userId);
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showView(BaseGenericResult<GroupSetBean> data) {
        GroupSetBean data1 = data.getData();
        GroupSetBean.GroupInfoDetailRespons groupInfo = data1.getGroupInfo();
        List<GroupSetBean.UserInfosDetailRespons> userInfos = data1.getUserInfos();
        if (groupInfo != null) {
            this.groupInfo = groupInfo;
            tvGroupName.setText(CommonUtils.getString(groupInfo.getGroup_name()));
            tvGroupPerson.setText(CommonUtils.getString(groupInfo.getUserNum() + ""));
            // An if_top of 1 checks the switch; any other value leaves it unchecked.
            int tops = groupInfo.getIf_top();
            groupSwitch.setChecked(tops == 1);

            changeTopStatus();
            // The listener is attached after setChecked, so on the first load the programmatic
            // state change does not send a modifyGroup request.
            groupSwitch.setOnCheckedChangeListener(this);
            //判断群设置是否有修改权限
            int if_upd_group = groupInfo.getIf_upd_group();
            // Only if_upd_group == 1 enables the name, photo and member cards; 0 or any other
            // value disables all three.
            setEnableCardView(if_upd_group == 1 ? true : false);
        }
        if (userInfos != null && userInfos.size() > 0) {
            //有修改权限的添加“加人”和“删人”两个图标
            if (groupInfo != null && groupInfo.getIf_upd_group() == 1) {
                // Two placeholder members carry a drawable id, stored as a string in head_img,
                // instead of an avatar, and isSystemIcon marks them so onItemClick can tell them
                // apart from real members. They are appended to the list that has just been
                // received, so a later reload starts from a new list and does not stack duplicate
                // icons.
                GroupSetBean.UserInfosDetailRespons u1 = new GroupSetBean.UserInfosDetailRespons();
                u1.setSystemIcon(true);
                u1.setHead_img(R.mipmap.add_person + "");
                GroupSetBean.UserInfosDetailRespons u2 = new GroupSetBean.UserInfosDetailRespons();
                u2.setSystemIcon(true);
                u2.setHead_img(R.mipmap.delete_person + "");
                userInfos.add(u1);
                userInfos.add(u2);
            }
            // A new layout manager and adapter are built on each reload, and setAdapter replaces
            // the previous adapter instead of updating it.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new GroupSetAdapter(userInfos, this);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

    }

    /**
     * 更改置顶开关的状态显示图标
     */
    @Override
    public void changeTopStatus() {
        // Shows icon_open when the switch is checked and icon_close otherwise; showView calls it
        // after setting the checked state.
        if (groupSwitch.isChecked()) {
            groupSwitch.setButtonDrawable(R.mipmap.icon_open);
        } else {
            groupSwitch.setButtonDrawable(R.mipmap.icon_close);
        }
    }

    @Override
    public void showErrorViewPage(int type) {
        // This activity is handed over as the listener; onClick handles btn_err_reload by hiding
        // the error views and requesting the detail again.
        switchErrorState(type, this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked passes 1 and unchecked passes 0 as the third argument; the other arguments are
        // identical in both branches.
        if (isChecked) {//置顶
            presenter.modifyGroup(groupId, userId, 1, null, null, 1);
        } else {//取消置顶
            presenter.modifyGroup(groupId, userId, 0, null, null, 1);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // trans_type selects what GroupModifyNameOrPhotoActivity edits: 2 here for the name
            // and 3 below for the photo, with trans_other carrying the current value.
            case R.id.cd_group_name:
                intent = new Intent(this, GroupModifyNameOrPhotoActivity.class);
                intent.putExtra("trans_type", 2);
                intent.putExtra("group_id", groupId);
                intent.putExtra("trans_other", CommonUtils.getString(groupInfo.getGroup_name()));
                startActivityForResult(intent, requestCode);
                break;
            case R.id.cd_group_photo:
                intent = new Intent(this, GroupModifyNameOrPhotoActivity.class);
                intent.putExtra("trans_type", 3);
                intent.putExtra("group_id", groupId);
                intent.putExtra("trans_other", CommonUtils.getString(groupInfo.getGroup_img()));
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_disband_group:
                break;

            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getGroupDetail(groupId, userId);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object o = adapter.getData().get(position);
        GroupSetBean.UserInfosDetailRespons item = (GroupSetBean.UserInfosDetailRespons) o;
        if (item.isSystemIcon()) {
            Intent intent = new Intent(this, AddOrDeleteGroupPersonActivity.class);
            intent.putExtra("module_id", moduleId);
            intent.putExtra("group_id", groupId);
            intent.putExtra("im_group_id", imGroupId);
            intent.putExtra("project_id", projectId);
            // For a placeholder, head_img holds the drawable id written by showView, so parsing it
            // back yields add_person or delete_person, and flag is then 1 for adding or -1 for
            // deleting. Real members are skipped by the isSystemIcon check before this parse is
            // reached.
            int id = Integer.valueOf(item.getHead_img());
            switch (id) {
                case R.mipmap.add_person://添加
                    intent.putExtra("flag", 1);
                    startActivityForResult(intent, requestCode);
                    break;
                case R.mipmap.delete_person://删除
                    intent.putExtra("flag", -1);
                    startActivityForResult(intent, requestCode);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Enables or disables the three editing cards together; a disabled card ignores taps, so
     * onClick is not reached for it.
     */
    public void setEnableCardView(boolean flag) {
        cdGroupPerson.setEnabled(flag);
        cdGroupName.setEnabled(flag);
        cdGroupPhoto.setEnabled(flag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_set;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
