/*
 * Lists project opportunities. Each row shows the project title, its introduction, and a date that
 * TimeUtils.getDateByTimeStr derives from the item's create_time.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;

import java.util.List;

public class ProjectChanceAdapter extends BaseQuickAdapter<ProjectChanceBean.DataDetailRespons, BaseViewHolder> {
    public ProjectChanceAdapter(@Nullable List<ProjectChanceBean.DataDetailRespons> data) {
        super(R.layout.item_project_chance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectChanceBean.DataDetailRespons item) {
        // Title and introduction go through CommonUtils.getString. The date line uses TimeUtils
        // alone, so its output for a missing create_time depends on that helper.
        helper.setText(R.id.tv_project_chance_item_title, CommonUtils.getString(item.getProject_title()))
                .setText(R.id.tv_project_chance_item_content, CommonUtils.getString(item.getProject_introduction()))
                .setText(R.id.tv_project_chance_item_date, TimeUtils.getDateByTimeStr(item.getCreate_time()));
    }
}
