/*
 * Binds project task rows showing name, date range, description and two status labels, each label
 * shown only when its text is present.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;

import java.util.List;

public class ModulProgressAdapter extends BaseQuickAdapter<ModuleProgressBean.DataDetailRespons, BaseViewHolder> {

    public ModulProgressAdapter(@Nullable List<ModuleProgressBean.DataDetailRespons> data) {
        super(R.layout.item_modul_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleProgressBean.DataDetailRespons item) {
        // In both formatted dates, hyphens become dots before the two are joined with a single
        // hyphen, so the one remaining hyphen separates start from end. Each status label is
        // removed by setGone when its text is empty.
        helper.setText(R.id.tv_modul_progress_item_title, CommonUtils.getString(item.getTask_name()))
          .setText(R.id.tv_item_date,TimeUtils.getDateByTimeStr(item.getStart_time()).replaceAll("-",".")+"-"+TimeUtils.getDateByTimeStr(item.getEnd_time()).replaceAll("-","."))
          .setText(R.id.tv_modul_progress_content,CommonUtils.getString(item.getTask_description()))
          .setText(R.id.tv_modul_progress_item_supper_status,CommonUtils.getString(item.getDic_pay_sta()))
                .setGone(R.id.tv_modul_progress_item_supper_status,!CommonUtils.isEmpty(item.getDic_pay_sta()))
          .setText(R.id.tv_modul_progress_item_custom_status,CommonUtils.getString(item.getDic_task_state()))
                .setGone(R.id.tv_modul_progress_item_custom_status,!CommonUtils.isEmpty(item.getDic_task_state()));

    }
}
