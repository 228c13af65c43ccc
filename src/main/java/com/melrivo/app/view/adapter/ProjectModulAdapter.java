/*
 * Lists the modules of a project. Each row shows the module name, description and status text, and
 * has four child-click buttons. The status badge background comes from module_states, a numeric
 * string: green for 2, red for any other number, and none when it is empty.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class ProjectModulAdapter extends BaseQuickAdapter<ProjectModulBean.DataDetailRespons, BaseViewHolder> {

    private final Context context;

    /**
     * The context argument is stored in a field alongside the list handed to BaseQuickAdapter.
     */
    public ProjectModulAdapter(@Nullable List<ProjectModulBean.DataDetailRespons> data, Context context) {
        super(R.layout.item_project_modul, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectModulBean.DataDetailRespons item) {
        helper.setText(R.id.tv_project_modul_title, CommonUtils.getString(item.getModule_name()))
                .setText(R.id.tv_project_modul_content, CommonUtils.getString(item.getModule_description()))
                .setText(R.id.tv_project_modul_status, CommonUtils.getString(item.getDic_module_state()));

        // Registered on every bind, so the hosting screen's child-click listener receives taps
        // from these four buttons with the row position.
        helper.addOnClickListener(R.id.btn_model_introduction);
        helper.addOnClickListener(R.id.btn_modul_im);
        helper.addOnClickListener(R.id.btn_modul_progress);
        helper.addOnClickListener(R.id.btn_modul_file);
        // module_states is a string. When it is empty, the badge background is cleared.
        if (!CommonUtils.isEmpty(item.getModule_states())) {
            // When module_states is non-empty it must be a decimal integer string, because
            // Integer.valueOf throws NumberFormatException for anything else and the bind fails.
            int module_states = Integer.valueOf(item.getModule_states());
            TextView tv_project_modul_status = helper.getView(R.id.tv_project_modul_status);
            // Only 2 gives the green outline; for example, "1" or "3" parses to a value other than
            // 2 and gets red.
            if (module_states == 2) {//已完成
                tv_project_modul_status.setBackgroundResource(R.drawable.shape_rec_circle_4_stock_green);
            } else {
                tv_project_modul_status.setBackgroundResource(R.drawable.shape_rec_circle_4_stock_red);
            }
        } else {
            helper.getView(R.id.tv_project_modul_status).setBackgroundResource(0);
        }


    }
}
