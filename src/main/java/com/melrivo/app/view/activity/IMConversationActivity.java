/*
 * Lists the chat groups for a module, a project, or neither, and opens a chosen group in
 * ChatActivity. initViews reads the scope from the intent, picks the matching title, builds the
 * list adapter and requests the groups from GroupListPresenter. showData appends the result and
 * shows a create-group button only when the response allows it. Returning from CreateGroupActivity
 * clears and reloads the list.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.IMConversationBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ConversationContract;
import com.melrivo.app.presenter.GroupListPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.adapter.IMConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class IMConversationActivity extends BaseMvpActivity<ConversationContract.View2, GroupListPresenter>
        implements ConversationContract.View2, BaseQuickAdapter.OnItemClickListener,View.OnClickListener {
    @BindView(R.id.im_group_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    /**
     * Backing list shared with the adapter; getListData empties it before each request.
     */
    List<IMConversationBean.DataDetailRespons> conversations = new ArrayList<>();
    private IMConversationAdapter adapter;
    private String moduleId;
    /**
     * Read once when the activity object is created, so it holds whichever user id UserManager
     * returned at that moment.
     */
    private String userId = UserManager.getUserId();
    private String projectId;
    public static final int REQUEST_CODE_CREATE_GROUP = 200;

    private void initRecyclerView() {
        adapter = new IMConversationAdapter(conversations, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void getListData() {
        // Clearing first matters because showData appends with addData; without it a reload would
        // show every group twice.
        conversations.clear();
        adapter.notifyDataSetChanged();
        presenter.getGroupList(userId, projectId, moduleId, 0, Integer.MAX_VALUE);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        moduleId = intent.getStringExtra("module_id");
        projectId = intent.getStringExtra("project_id");
        LogUtils.d("proId=" + projectId);
        LogUtils.d("moduleId=" + moduleId);
        // The title follows the narrowest scope present: a module id wins over a project id, and
        // with neither the team title is used.
        if (!CommonUtils.isEmpty(moduleId)) {
            setCenterTitleName(getResources().getString(R.string.modul_im));
        } else if (!CommonUtils.isEmpty(projectId)) {
            setCenterTitleName(getResources().getString(R.string.project_im));
        } else
            setCenterTitleName(getResources().getString(R.string.im_team));
        setLeftBackView();
        addErrorViews(frameLayout, relativeLayout);
        // initRecyclerView must run before getListData, which uses the adapter it creates.
        initRecyclerView();
        getListData();
    }

    @Override
    public GroupListPresenter initPresenter() {
        return new GroupListPresenter();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the create-group screen triggers a reload; other results leave the list as it is.
        if (requestCode == REQUEST_CODE_CREATE_GROUP) {
            getListData();
        }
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object o = adapter.getData().get(position);
        IMConversationBean.DataDetailRespons obj = (IMConversationBean.DataDetailRespons) o;
        // group_id and im_group_id come from two different getters on the item, and the scope ids
        // are forwarded so the chat screen keeps the same module or project.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("group_id", obj.getGroup_id());
        intent.putExtra("im_group_id", obj.getGroupId());
        intent.putExtra("module_id", moduleId);
        intent.putExtra("project_id", projectId);
        intent.putExtra("im_group_name", obj.getGroup_name());
        startActivity(intent);
        // This list closes once a chat opens, so backing out of the chat does not return here.
        finish();
    }

    @Override
    public void showData(IMConversationBean data) {
        Integer if_add_group = data.getIf_add_group();
        // if_add_group is an Integer; the null check keeps unboxing from failing when the response
        // omits it, and only the value 1 shows the add button.
        if (if_add_group != null && if_add_group == 1) {
            setRightImage(R.mipmap.im_add_icon, this);
        }
        List<IMConversationBean.DataDetailRespons> dataBeanList = data.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            // A non-empty list is appended; an empty or null list shows the adapter's empty view
            // instead.
            adapter.addData(dataBeanList);
        } else {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void showErrorViewPage(int type) {
        switchErrorState(type, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;

            // Clicks on ll_right_back open CreateGroupActivity with the current scope, and the
            // result comes back to onActivityResult under REQUEST_CODE_CREATE_GROUP.
            case R.id.ll_right_back:
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("module_id", moduleId);
                intent.putExtra("project_id", projectId);
                startActivityForResult(intent, REQUEST_CODE_CREATE_GROUP);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_conversation;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
