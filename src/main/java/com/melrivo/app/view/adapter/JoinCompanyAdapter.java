/*
 * Binds job-opening rows showing position, salary, requirements and head count as text, plus a
 * nested list of highlight tags built from a comma-separated string. Each bind first clears the
 * nested list left by a recycled row. When there are tags, it then gives that list a fresh
 * wrapping flexbox layout and a new PositionLightAdapter.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melrivo.app.R;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

public class JoinCompanyAdapter extends BaseQuickAdapter<JoinCompanyBean.DataDetailRespons, BaseViewHolder> {

    /**
     * Used only to build the flexbox layout manager for the nested tag list.
     */
    private final Context context;

    public JoinCompanyAdapter(@Nullable List<JoinCompanyBean.DataDetailRespons> data, Context context) {
        super(R.layout.item_join_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinCompanyBean.DataDetailRespons item) {
        // Logs the whole item on every bind.
        LogUtils.d(item.toString());
        helper.setText(R.id.tv_join_job, CommonUtils.getString(item.getPosition()))
          .setText(R.id.tv_join_salary, CommonUtils.getString(item.getDic_salary()))
          .setText(R.id.tv_join_description, CommonUtils.getString(item.getPosition_requirements()))
          .setText(R.id.tv_join_number,CommonUtils.getString(item.getNumber_of_recruits()));
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_postion_light);
        // Freezing stops the nested list from scrolling or laying out on its own inside the row.
        recyclerView.setLayoutFrozen(true);
        // Clears the tags of whatever item this recycled row showed before, so a row with no
        // highlights shows none.
        recyclerView.setAdapter(null);
        if(!CommonUtils.isEmpty(CommonUtils.getString(item.getPosition_highlights()))){
            String[] split = item.getPosition_highlights().split(",");
            // Guards strings made only of commas: "," splits into an empty array because trailing
            // empty parts are dropped, while "Remote,Bonus" yields two tags.
            if(split.length>0){
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                // Tags run left to right, wrap onto new lines when the row is full and pack toward
                // the start.
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                recyclerView.setLayoutManager(flexboxLayoutManager);
                recyclerView.setAdapter(new PositionLightAdapter(Arrays.asList(split)));
            }
        }
    }
}
