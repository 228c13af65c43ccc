/*
 * Lets the user name a new group, optionally pick a square-cropped photo, and create the group
 * through GroupPresenter for the project and module passed in the intent. Choosing a photo opens a
 * single-image gallery picker; its result sets imagePath and shows a preview. The create button
 * sends the trimmed name and imagePath to the presenter. setGroupId, called with the new group's
 * ids, opens AddOrDeleteGroupPersonActivity and finishes this screen.
 */
package com.melrivo.app.view.activity;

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
import com.melrivo.app.bean.IMGroupsBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.CreateGroupContract;
import com.melrivo.app.presenter.GroupPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class CreateGroupActivity extends BaseMvpActivity<CreateGroupContract.View2, GroupPresenter>
        implements CreateGroupContract.View2, View.OnClickListener {

    @BindView(R.id.rimg_add_group_photo)
    RoundedImageView rimgAddGroupPhoto;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.btn_create_group)
    Button btnCreateGroup;

    /**
     * Crop output path of the chosen photo. Stays null until a picker result arrives whose
     * compressed and original paths are both non-empty.
     */
    private String imagePath;
    /**
     * Read from the intent in initViews and passed on unchanged to createGroup and to the next
     * screen.
     */
    String projectId, moduleId;

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public GroupPresenter initPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.create_group));

        btnCreateGroup.setOnClickListener(this);
        rimgAddGroupPhoto.setOnClickListener(this);

        moduleId = getIntent().getStringExtra("module_id");
        projectId = getIntent().getStringExtra("project_id");
    }

    @Override
    public void showLoading(int content) {
        baseShowLoading(getString(content));
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void showToast(int content) {
        baseShowToast(getString(content));
    }

    @Override
    public void showToast(String content) {
        baseShowToast(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Handles only an OK result for PictureConfig.CHOOSE_REQUEST, and uses the first item because
     * the picker runs in single mode. imagePath takes the cut path only when the compressed and
     * original paths are non-empty. If the cut path is null, imagePath becomes null and the
     * preview stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {    //来源于选择头像
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    if (!CommonUtils.isEmpty(selectList.get(0).getCompressPath())) {
                        if (!CommonUtils.isEmpty(selectList.get(0).getPath())) {
                            imagePath = selectList.get(0).getCutPath();
                            if (imagePath != null) {
                                Uri uri = Uri.fromFile(new File(imagePath));
                                rimgAddGroupPhoto.setImageURI(uri);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_create_group:
                // Sends the trimmed name text, which may be empty, and imagePath, which is null
                // when no photo was chosen.
                presenter.createGroup(UserManager.getUserId(), projectId, moduleId, edtGroupName.getText().toString().trim(), imagePath);
                break;
            case R.id.rimg_add_group_photo:
                // Picks a single image with crop on, free-style crop and a 1:1 ratio, compression
                // on, and a circular dimmed layer with no frame or grid. The result arrives in
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(CreateGroupActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .isDragFrame(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }

    }

    /**
     * The name is read again from the edit field, so it reflects the field's text when the reply
     * arrives. flag 0 goes to the member screen, and finish takes this screen off the back stack.
     */
    @Override
    public void setGroupId(IMGroupsBean data) {
        Intent intent = new Intent(this,AddOrDeleteGroupPersonActivity.class);
        intent.putExtra("group_id", data.getGroupId());
        intent.putExtra("project_id", projectId);
        intent.putExtra("module_id", moduleId);
        intent.putExtra("im_group_id", data.getImGroupId());
        intent.putExtra("im_group_name", edtGroupName.getText().toString().trim());
        intent.putExtra("flag", 0);
        startActivity(intent);
        finish();
    }
}
