/*
 * Shows a checkable list of people for a group and sends the ticked ones to be added to or removed
 * from it, depending on the integer flag extra. initViews reads the group, project, module and IM
 * group ids from the launching intent. It then asks the presenter for either all candidate people
 * (flag 0 or 1) or the current members (flag -1), and the rows arrive through showList. Tapping a
 * row toggles its checked state, and the title-bar right text sends the add or delete request with
 * the checked ids. afterCloseActivity either returns RESULT_OK or opens the chat screen.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.GroupPersonContract;
import com.melrivo.app.presenter.GroupPersonPresenter;
import com.melrivo.app.view.adapter.AddOrDeleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddOrDeleteGroupPersonActivity extends BaseMvpActivity<GroupPersonContract.View2, GroupPersonPresenter>implements GroupPersonContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AddOrDeleteAdapter adapter;
    /**
     * The adapter is built over this list in initRecycler; showList adds rows through the adapter,
     * not through this field.
     */
    List<GroupPersonBean.DataDetailRespons> persons = new ArrayList<>();
    //启动方式：0、1 为添加群成员，-1 为删除群成员；
    private int flag;
    /**
     * Ids read from the launching intent in initViews. groupId, projectId and moduleId feed the
     * presenter calls, and all four are forwarded to ChatActivity in afterCloseActivity.
     */
    private String groupId;
    private String projectId;
    private String moduleId;
    private String imGroupId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_delete_group_person;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public GroupPersonPresenter initPresenter() {
        return new GroupPersonPresenter();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new  LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new AddOrDeleteAdapter(persons,this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterCloseActivity(){
        // Flag 1 and -1 hand RESULT_OK back to the caller and close. Any other flag, including the
        // default 0, goes on to the chat screen with the same ids.
        if(flag == 1 || flag == -1){
            setResult(RESULT_OK);
            finish();
        }else {
            Intent intent = new Intent(this,ChatActivity.class);
            intent.putExtra("group_id", groupId);
            intent.putExtra("project_id", projectId);
            intent.putExtra("module_id", moduleId);
            intent.putExtra("im_group_id", imGroupId);
            // The IM group name is not kept in a field, so it is read again from the original
            // intent.
            intent.putExtra("im_group_name", getIntent().getStringExtra("im_group_name"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        groupId = getIntent().getStringExtra("group_id");
        imGroupId = getIntent().getStringExtra("im_group_id");
        projectId = getIntent().getStringExtra("project_id");
        moduleId = getIntent().getStringExtra("module_id");
        // A missing flag extra defaults to 0, which acts like 1 for loading and sending but leads
        // to the chat screen in afterCloseActivity.
        flag = getIntent().getIntExtra("flag",0);
        // The adapter must exist before any request is made, because showList and onClick use it.
        initRecycler();
        if(flag == 1 || flag == 0){
            setCenterTitleName(getString(R.string.add_group_person));
            getAllPersonList();
        }else if(flag == -1){
            setCenterTitleName(getString(R.string.delete_group_person));
            presenter.getInGroupPersonList(groupId);
        }
        setRightText(getString(R.string.enter),this);
    }

    public void getAllPersonList(){
        presenter.getAllPerson(groupId,projectId,moduleId);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_right_back){
            // Covers clicks with no adapter or no data list; they get the same toast as an empty
            // selection.
            if(adapter == null || adapter.getData() == null){
                baseShowToast(getString(R.string.group_person_not_allow_empty));
                return;
            }
            // The presenter turns the checked rows into one id string. An empty result means
            // nothing was ticked, so no request is sent.
            String ids = presenter.getCheckedId(adapter.getData());
            if(TextUtils.isEmpty(ids)){
                baseShowToast(getString(R.string.group_person_not_allow_empty));
            }else {
                // The current user's id is sent together with the group id and the checked ids.
                if(flag == 1 || flag == 0){
                    presenter.addGroupPerson(groupId, UserManager.getUserId(),ids);
                }else if(flag == -1){
                    presenter.deleteGroupPerson(groupId, UserManager.getUserId(),ids);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupPersonBean.DataDetailRespons reponse = (GroupPersonBean.DataDetailRespons) adapter.getData().get(position);
        Integer if_del = reponse.getIf_del();
        // Only rows whose if_del is exactly 0 are locked; null or any other value lets the tap
        // toggle the row. The null test must come first, because comparing the Integer with 0
        // unboxes it. Example: if_del 0 ignores the tap, while 1 or null flips checked.
        if(if_del == null || if_del != 0){
            GroupPersonBean.DataDetailRespons dat = (GroupPersonBean.DataDetailRespons) adapter.getData().get(position);
            dat.setChecked(!dat.isChecked());
            // Redraws every row so the toggled checkbox shows its new state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(List<GroupPersonBean.DataDetailRespons> dataDetailResponsList) {
        // Non-empty results are appended, so a second response adds to the rows already shown.
        // Null or empty shows the empty view instead.
        if(dataDetailResponsList != null && dataDetailResponsList.size() > 0){
            adapter.addData(dataDetailResponsList);
        }else {
            setEmptyView(adapter,recyclerView);
        }
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(int msgId) {
        baseShowLoading(getString(msgId));
    }

    @Override
    public void showToast(int msgId) {
        baseShowToast(getString(msgId));
    }

}
