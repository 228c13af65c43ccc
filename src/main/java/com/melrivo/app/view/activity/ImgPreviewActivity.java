/*
 * Shows a swipeable full-screen gallery of image URLs that opens at a given index, with a position
 * counter, a download button and a back button. The URLs come from ApiEndpoints.getImgPath() when
 * the intent's From extra is News, and otherwise from the serializable imgUrlList extra. The
 * download button saves the image at currentIndex through FileUtils, and a tap on the back button
 * or anywhere on the root closes the screen with the a3 exit animation.
 */
package com.melrivo.app.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.constants.ApiEndpoints;
import com.melrivo.app.customview.photoview.ImgViewPager;
import com.melrivo.app.utils.FileUtils;
import com.melrivo.app.view.adapter.PhotoPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 静止图片预览
 */
public class ImgPreviewActivity extends BaseMvpActivity {

    @BindView(R.id.root)

    RelativeLayout root;

    @BindView(R.id.iv_back)

    ImageView ivBack;

    @BindView(R.id.index)

    TextView index;

    @BindView(R.id.count)

    TextView count;

    @BindView(R.id.view_pager)

    ImgViewPager viewPager;

    @BindView(R.id.iv_down)

    ImageView ivDown;

    private List<String> imgUrls;

    private String from;

    int startIndex = 0;

    int currentIndex = 0;


    @SuppressLint("HandlerLeak")

    Handler handler = new SaveImageHandler(this);

    @Override

    public int getLayoutId() {

        return R.layout.activity_img_preview;

    }


    @Override

    protected void initStatusBar() {

        // The status bar is made transparent, which is why initViews pushes the back icon down by
        // the status bar height.
        ImmersionBar.with(this).transparentStatusBar().init();

    }


    @Override

    protected void initViews() {

        RelativeLayout.LayoutParams ivBackLayoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();

        // Without this margin the back icon would sit under the transparent status bar.
        ivBackLayoutParams.topMargin = com.luck.picture.lib.tools.ScreenUtils.getStatusBarHeight(this);

        ivBack.setLayoutParams(ivBackLayoutParams);

        imgUrls = new ArrayList<>();

        from = getIntent().getStringExtra("From");

        if ("News".equals(from)) {

            imgUrls = ApiEndpoints.getImgPath();

        } else {

            imgUrls = (List<String>) getIntent().getSerializableExtra("imgUrlList");

        }

        startIndex = getIntent().getIntExtra("index", 0);

        currentIndex = startIndex;

        // The counter is one-based: a start index of 0 shows 1, and with 5 URLs the total reads
        // /5.
        index.setText((startIndex + 1) + "");

        count.setText("/" + imgUrls.size());

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(imgUrls, this);

        viewPager.setAdapter(adapter);

        // setCurrentItem runs before the page listener is added, so the jump to the start page
        // does not go through that listener.
        viewPager.setCurrentItem(startIndex);

        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));

    }


    @OnClick({R.id.iv_back, R.id.iv_down, R.id.root})

    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:

            {

                if ("From".equals(from) && ApiEndpoints.imgPaths.size() > 0) {

                    ApiEndpoints.imgPaths.clear();

                }

                finish();

                // 0 gives no enter animation for the screen underneath, and a3 is used as this
                // screen's exit animation.
                overridePendingTransition(0, R.anim.a3);

                break;

            }

            case R.id.iv_down:

                // Downloads the URL at currentIndex, which starts out equal to startIndex.
                FileUtils.downPic(imgUrls.get(currentIndex), new ImagePreviewDownloadCallback(ImgPreviewActivity.this));

                break;


            case R.id.root:

                finish();

                overridePendingTransition(0, R.anim.a3);

                break;

        }

    }


    @Override

    public void onBackPressed() {

        super.onBackPressed();

        if ("From".equals(from) && ApiEndpoints.imgPaths.size() > 0) {

            ApiEndpoints.imgPaths.clear();

        }

        finish();

        overridePendingTransition(0, R.anim.a3);

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }


    @Override

    protected void onDestroy() {

        super.onDestroy();

        // Passing null removes every pending callback and message, whatever its token.
        handler.removeCallbacksAndMessages(null);

    }


    @Override

    public BasePresenter initPresenter() {

        // No presenter: this screen makes no presenter calls, so null is returned.
        return null;

    }

}
