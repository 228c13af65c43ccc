/*
 * Binds rows of shared files with name, sender and upload date, and picks one of three row states
 * from the item's progress: not downloaded, downloading with a progress ring, or downloaded with
 * an open icon. A local file whose size equals the server size marks the item complete before the
 * state is chosen.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.melrivo.app.R;
import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.constants.AppConfig;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.DownloadManager;
import com.melrivo.app.utils.TimeUtils;

import java.io.File;
import java.util.List;

public class FileDetailAdapter extends BaseQuickAdapter<FileDetailBean.DataDetailRespons, BaseViewHolder> {

    public FileDetailAdapter(@Nullable List<FileDetailBean.DataDetailRespons> data) {
        super(R.layout.item_file_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDetailBean.DataDetailRespons item) {
        helper.setText(R.id.tv_item_file_detial_title, CommonUtils.getString(item.getFile_name()))
                .setText(R.id.tv_item_file_detail_from, CommonUtils.getString(item.getUser_nick_name()))
                .setText(R.id.tv_item_file_detail_date, TimeUtils.getDateByTimeStr(item.getCreate_date()));

        CircleProgressBar solid_progress = helper.getView(R.id.solid_progress);
        ImageView download_img = helper.getView(R.id.img_item_file_detail);
        ImageView img_item_file_open=helper.getView(R.id.img_item_file_open);

        //本地文件大小与服务端一致时视为已下载
        long filelength = DownloadManager.getInstance().getFileSize(AppConfig.filesDirPath + (item.getFileid()+"_"+item.getFile_name()).replace(File.separatorChar, '_'));
        // The local path is filesDirPath + fileid + "_" + file_name with separators replaced, as
        // FileDetailActivity saves it, so id 12 and "a.pdf" give "12_a.pdf" under that directory.
        // A matching size forces progress to 100 on every bind.
        if(filelength==item.getSize()){
            // The item itself is changed, so it stays at 100 for later binds; a size mismatch
            // never lowers a progress that is already set.
            item.setProgress(100);
        }
        // Only exactly 100 and exactly 0 have their own states; every other value, for example 42,
        // shows the ring filled to that value.
        if (item.getProgress() == 100) {
            //下载完成
            download_img.setVisibility(View.GONE);
            solid_progress.setVisibility(View.GONE);
            img_item_file_open.setVisibility(View.VISIBLE);
        } else if(item.getProgress() == 0) {
            //未下载
            download_img.setVisibility(View.VISIBLE);
            solid_progress.setVisibility(View.GONE);
            img_item_file_open.setVisibility(View.GONE);
        }else {
            //正在下载
            download_img.setVisibility(View.GONE);
            solid_progress.setVisibility(View.VISIBLE);
            img_item_file_open.setVisibility(View.GONE);
            solid_progress.setProgress(item.getProgress());
        }
        // The download and open icons are child-click targets; the progress ring is not.
        helper.addOnClickListener(R.id.img_item_file_detail,R.id.img_item_file_open);
    }
}
