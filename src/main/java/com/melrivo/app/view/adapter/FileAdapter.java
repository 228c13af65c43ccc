/*
 * Binds a folder list in which each row shows only the directory name.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.FileBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean.DataDetailRespons, BaseViewHolder> {

    public FileAdapter(@Nullable List<FileBean.DataDetailRespons> data) {
        super(R.layout.item_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean.DataDetailRespons item) {
        // No child-click targets are registered, so the adapter can report only whole-row item
        // clicks.
        helper.setText(R.id.tv_item_file_name, CommonUtils.getString(item.getDirectory_name()));
    }

}
