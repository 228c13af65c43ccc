/*
 * Edits a group's name or picture in one screen, picking the mode from the trans_type extra: 2
 * shows the name field filled from trans_other, 3 shows the picture loaded from trans_other.
 * Tapping the picture opens a square, cropped gallery pick whose result arrives in
 * onActivityResult and is kept in photoPath. The modify button sends the group id, current user
 * id, name text, photoPath and mode to the presenter together. The contract's page, error and
 * status callbacks are no-ops here.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.GroupSetContract;
import com.melrivo.app.presenter.GroupSetPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

/**
 * 修改群组名称或者群头像
 */
public class GroupModifyNameOrPhotoActivity extends BaseMvpActivity<GroupSetContract.View2, GroupSetPresenter>
        implements GroupSetContract.View2, View.OnClickListener {


    @BindView(R.id.rimg_modify_group_photo)
    RoundedImageView rimgModifyGroupPhoto;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.btn_modify_group)
    Button btnModifyGroup;
    private String groupId;
    /**
     * Defaults to 0 when the extra is missing; then neither branch below runs and no title is set.
     */
    private int transType;
    private String transOther;
    /**
     * Set only by a gallery pick; in name mode it stays null and is sent to the presenter as null.
     */
    private String photoPath;

    @Override
    protected void initViews() {
        setLeftBackView();

        btnModifyGroup.setOnClickListener(this);
        rimgModifyGroupPhoto.setOnClickListener(this);

        //获取传递的数据 在此处进行群组基本信息展示
        groupId = getIntent().getStringExtra("group_id");
        transType = getIntent().getIntExtra("trans_type", 0);
        transOther = getIntent().getStringExtra("trans_other");

        // 2: 修改群名称, 3: 修改群头像
        if (transType == 2) {
            edtGroupName.setVisibility(View.VISIBLE);
            setCenterTitleName(getString(R.string.modify_group_name));
            edtGroupName.setText(transOther);
        } else if (transType == 3) {
            rimgModifyGroupPhoto.setVisibility(View.VISIBLE);
            setCenterTitleName(getString(R.string.modify_group_photo));
            GlideUtil.with(this, transOther, rimgModifyGroupPhoto);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, meaning any result other than RESULT_OK, leave the preview
        // and photoPath untouched.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mSelectList;
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // Returns early if either the compressed or the original path is empty, before
                    // the crop path is read, so photoPath keeps its earlier value.
                    if (CommonUtils.isEmpty(mSelectList.get(0).getCompressPath()) || CommonUtils.isEmpty(mSelectList.get(0).getPath())) {
                        return;
                    }
                    // The cropped file, not the compressed one, becomes the path to send; a null
                    // crop path leaves the preview unchanged but still overwrites photoPath with
                    // null.
                    photoPath = mSelectList.get(0).getCutPath();
                    if (photoPath != null) {
                        // The preview shows the local file directly rather than going through
                        // GlideUtil.
                        Uri uri = Uri.fromFile(new File(photoPath));
                        rimgModifyGroupPhoto.setImageURI(uri);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_group:
                //修改群组名称或头像
                presenter.modifyGroup(groupId, UserManager.getUserId(),
                        -1, edtGroupName.getText().toString().trim(), photoPath, transType);
                break;
            case R.id.rimg_modify_group_photo:
                // forResult's request code must be the same constant that onActivityResult
                // matches, or the pick is ignored; the crop starts at a 1:1 ratio under a circular
                // dimmed layer.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).enableCrop(true).compress(true)
                        .freeStyleCropEnabled(true).selectionMode(1)
                        .circleDimmedLayer(true).showCropFrame(false).showCropGrid(false).isDragFrame(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public void showErrorViewPage(int tag) {

    }

    @Override
    public void showView(BaseGenericResult<GroupSetBean> information) {

    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void changeTopStatus() {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_modify_name_or_photo;
    }

    @Override
    public GroupSetPresenter initPresenter() {
        return new GroupSetPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(int strID) {
        baseShowLoading(getString(strID));
    }

    @Override
    public void showToast(int strID) {
        baseShowToast(getString(strID));
    }
}
