/*
 * Builds the personal profile page. It reuses the shared title bar, with a settings icon instead
 * of search, fills the avatar and nickname from UserManager, and opens a different screen for each
 * card tapped. getPhoto reloads the avatar and nickname on the first data load, whenever the page
 * becomes visible, and when the settings screen started with settingRequestCode returns. Users of
 * type 2 see the qualification audit card in place of the requirement card. There is no presenter:
 * initPresenter returns null.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.view.activity.ImgPreviewActivity;
import com.melrivo.app.view.activity.MyCollectActivity;
import com.melrivo.app.view.activity.MyRequirementActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.OrderListActivity;
import com.melrivo.app.view.activity.ProjectManagerActivity;
import com.melrivo.app.view.activity.SettingActivity;
import com.melrivo.app.view.activity.SuggestionsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * @description 我的页面
 */

public class MyFragment extends BaseMvpFragment
        implements View.OnClickListener {

    @BindView(R.id.homepage_right_goto)
    RelativeLayout homepageRightGoto;
    @BindView(R.id.homepage_yy_icon)
    ImageView homepageYyIcon;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;

    @BindView(R.id.title_left)
    TextView titleLeft;       
    @BindView(R.id.rImg_face)
    RoundedImageView rImgFace;      
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    
    @BindView(R.id.cv_suggestions)
    CardView cvSuggestions;
    @BindView(R.id.cv_my_about_our)
    CardView cvMyAboutOur;
    @BindView(R.id.cv_my_project)
    CardView cvMyProject;
    @BindView(R.id.cv_my_requestion)
    CardView cvMyRequestion;
    @BindView(R.id.cv_my_order)
    CardView cvMyOrder;
    @BindView(R.id.cv_user_guide)
    CardView cVguide;
    @BindView(R.id.cv_my_collect)
    CardView cvMyCollect;
    @BindView(R.id.cv_my_lualification_audit)
    CardView lualificationAudit;

    /**
     * onActivityResult matches this code only to refresh the profile, and it ignores the result
     * code.
     */
    private int settingRequestCode =333;

    /**
     * Filled by getPhoto from UserManager. The avatar preview sends headImg, so it is null until
     * getPhoto has found user info.
     */
    private String nickName,headImg;
    public static final String TRANS_TYPE_KEY = "my_trans_type";

    /**
     * Only views registered here reach onClick. A case in the switch for a view not registered
     * here never runs.
     */
    private void bindClickListeners() {

        rImgFace.setOnClickListener(this);
        cvSuggestions.setOnClickListener(this);
        homepageRightGoto.setOnClickListener(this);
        cvMyCollect.setOnClickListener(this);
        cvMyProject.setOnClickListener(this);
        cvMyRequestion.setOnClickListener(this);
        cvMyOrder.setOnClickListener(this);
        cVguide.setOnClickListener(this);
        cvMyAboutOur.setOnClickListener(this);
        lualificationAudit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initViews() {
        // The header shared with the home page holds search by default. Here its right button
        // becomes the settings entry and the search text is hidden but keeps its space.
        homepageRightGoto.setVisibility(View.VISIBLE);
        tvHomeSearch.setVisibility(View.INVISIBLE);
        homepageYyIcon.setImageResource(R.mipmap.set_icon);
        titleLeft.setText(getResources().getString(R.string.my));
        bindClickListeners();

        // User info may not be stored yet, so it is checked for null before the type is read.
        // Other user types keep the card visibility set in the layout.
        if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getUser_type() == 2) {
            cvMyRequestion.setVisibility(View.GONE);
            lualificationAudit.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initData() {
        getPhoto();
    }

    public void getPhoto() {
        // setUserVisibleHint can call this before the views are bound, so a null rImgFace means
        // the profile is skipped until a later call.
        if (UserManager.getUserInfo() != null && rImgFace != null) {
            headImg = UserManager.getUserInfo().getHead_img();
            nickName = UserManager.getUserInfo().getUser_nick_name();
            GlideUtil.with(getActivity(), headImg, R.mipmap.head, rImgFace);
            tvNickName.setText(CommonUtils.getString(nickName));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settingRequestCode) {
            getPhoto();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rImg_face:
                Intent userInfoIntent = new Intent(getActivity(), ImgPreviewActivity.class);
                ArrayList<String> imgList = new ArrayList<>();
                // The preview screen takes a list of image URLs, so the single avatar is wrapped
                // in a one-element list. It holds null if getPhoto never found user info.
                imgList.add(headImg);
                userInfoIntent.putStringArrayListExtra("imgUrlList", imgList);
                startActivity(userInfoIntent);
                break;

            case R.id.cv_my_collect:
                Intent collectIntent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(collectIntent);
                break;

            case R.id.cv_suggestions:
                Intent opinionIntent = new Intent(getActivity(), SuggestionsActivity.class);
                startActivity(opinionIntent);
                break;

            case R.id.cv_my_about_our:
                Intent urlIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                urlIntent.putExtra("activity_title", getString(R.string.about_us));
                // About us, the user guide and the qualification audit all open
                // NewsDetailsActivity as a web page. Only the title extra and the news_url extra
                // differ.
                urlIntent.putExtra("news_url", "http://app.example/taxi/appindex/2");
                startActivity(urlIntent);
                break;

            case R.id.cv_my_project:
                Intent projectIntent = new Intent(getActivity(), ProjectManagerActivity.class);
                startActivity(projectIntent);
                break;

            case R.id.cv_my_requestion:
                Intent myRequestionIntent = new Intent(getActivity(), MyRequirementActivity.class);
                startActivity(myRequestionIntent);
                break;

            case R.id.cv_my_order:
                Intent myOrderIntent = new Intent(getActivity(), OrderListActivity.class);
                myOrderIntent.putExtra("index",0);
                startActivity(myOrderIntent);
                break;
            case R.id.cv_user_guide:
                Intent guideIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                guideIntent.putExtra("activity_title", getString(R.string.user_guidance));
                guideIntent.putExtra("news_url", "http://app.example/taxi/appindex/1");
                startActivity(guideIntent);
                break;

            case R.id.homepage_right_goto:
                Intent setIntent = new Intent(getActivity(), SettingActivity.class);
                // Started for a result so that onActivityResult can reload the avatar and nickname
                // when the settings screen returns.
                startActivityForResult(setIntent,settingRequestCode);
                break;

            case R.id.cv_my_lualification_audit:
                Intent auditIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                auditIntent.putExtra("activity_title", getString(R.string.lualification_audit));
                auditIntent.putExtra("news_url", "http://app.example/taxi/appindex/6");
                startActivity(auditIntent);
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive while the fragment is detached, and getPhoto needs an
        // activity to load the image.
        if (isVisibleToUser && getActivity() != null) {
            getPhoto();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No method in this fragment uses a presenter.
        return null;
    }
}
