/*
 * Lists the bid invitations of a project opportunity. Each row shows the title and status, plus
 * two optional lines, the detail remark and the qualification remark, and each line is visible
 * only when its remark is non-empty. Labels come from BaseApplication.appContext, not from the
 * adapter's mContext.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class ProjectChanceDetailAdapter extends BaseQuickAdapter<ProjectChanceDetailBean.IbListDetailRespons, BaseViewHolder> {
    public ProjectChanceDetailAdapter(@Nullable List<ProjectChanceDetailBean.IbListDetailRespons> data) {
        super(R.layout.item_project_chance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectChanceDetailBean.IbListDetailRespons item) {
        // Title and status are set straight from the bean, with no CommonUtils.getString wrapping.
        helper.setText(R.id.tv_chance_title, item.getInvite_bids_title())
                .setText(R.id.tv_chance_status, item.getDic_ib_state())
                .setText(R.id.tv_invite_bids_remark, BaseApplication.appContext.getString(R.string.detail) + item.getInvite_bids_remark())//详情
                .setGone(R.id.tv_invite_bids_remark, !CommonUtils.isEmpty(item.getInvite_bids_remark()))
                .setText(R.id.tv_aptitude_remark, BaseApplication.appContext.getString(R.string.qualification_requirements) + item.getAptitude_remark())//资质要求
                .setGone(R.id.tv_aptitude_remark, !CommonUtils.isEmpty(item.getAptitude_remark()))
        ;
    }
}
