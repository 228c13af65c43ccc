/*
 * Lists managed projects. Each row shows the title, introduction and status text, with the status
 * badge green or red depending on the numeric project state. Four buttons per row are registered
 * as child clicks, which the adapter passes to whatever child-click listener the hosting screen
 * installs.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class ProjectManagerAdapter extends BaseQuickAdapter<ProjectManagerBean.DataDetailRespons, BaseViewHolder> {
    public ProjectManagerAdapter(@Nullable List<ProjectManagerBean.DataDetailRespons> data) {
        super(R.layout.item_project_manger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManagerBean.DataDetailRespons item) {

        // The numeric project_state picks the badge colour, while the visible status text comes
        // separately from dic_project_state.
        int project_state = item.getProject_state();
        TextView tv_project_state = helper.getView(R.id.tv_project_manager_status);
        // Only state 3 gets the green outline and every other value gets red. The badge is set in
        // both branches, so a recycled row never keeps the previous project's colour.
        if (project_state == 3) {
            tv_project_state.setBackgroundResource(R.drawable.shape_rec_circle_4_stock_green);
        }else {
            tv_project_state.setBackgroundResource(R.drawable.shape_rec_circle_4_stock_red);
        }

        helper.setText(R.id.tv_title, CommonUtils.getString(item.getProject_title()))
                .setText(R.id.tv_content, CommonUtils.getString(item.getProject_introduction()))
                .setText(R.id.tv_project_manager_status, CommonUtils.getString(item.getDic_project_state()));
        // These are registered on each bind; clicks on them reach the adapter's item-child click
        // listener with this row's position.
        helper.addOnClickListener(R.id.btn_project_model);
        helper.addOnClickListener(R.id.btn_project_im);
        helper.addOnClickListener(R.id.btn_project_progress);
        helper.addOnClickListener(R.id.btn_project_file);
    }
}
