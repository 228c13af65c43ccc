/*
 * Shows one job posting. On start it reads an integer id from the launching intent and asks the
 * presenter for that record, and the presenter answers through the View2 callbacks. showView fills
 * the fixed text fields from the first detail record, lays out highlight items in a wrapping
 * flexbox list, and appends one TextView per entry to the position-info and join-us containers. A
 * failed load goes through showErrorViewPage to the base class's error state, whose reload button
 * comes back through onClick and requests the same id again; dataId is the state shared by the
 * first request and every retry.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyDetailBean;
import com.melrivo.app.contract.JoinCompanyDetailContract;
import com.melrivo.app.presenter.JoinCompanyDetailPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.TimeUtils;
import com.melrivo.app.view.adapter.PositionLightAdapter;

import java.util.Arrays;
import java.util.List;

public class JoinCompanyDetailActivity extends BaseMvpActivity<JoinCompanyDetailContract.View2, JoinCompanyDetailPresenter> implements
        JoinCompanyDetailContract.View2, View.OnClickListener {

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_join_detail_position)
    TextView tvJoinDetailPostion;//招聘职位
    @BindView(R.id.tv_join_detail_time)
    TextView tvJoinDetailTime;//发布时间
    @BindView(R.id.tv_join_detail_require)
    TextView tvJoinDetailRequire;//岗位要求
    @BindView(R.id.tv_join_detail_salary)
    TextView tvJoinDetailSalary;//薪资待遇
    @BindView(R.id.ll_postion_info)
    LinearLayout llPostionInfo;//岗位信息
    @BindView(R.id.ll_join_taxi)
    LinearLayout llJointaxi;//加入我们
    @BindView(R.id.tv_join_detail_metro)
    TextView tvMetro;//地铁信息
    @BindView(R.id.tv_join_detail_transit)
    TextView tvTransit;//公交信息
    @BindView(R.id.recycler_view_postion_light)
    RecyclerView recyclerView;
    /**
     * Kept so that a reload after an error asks for the same record as the first load.
     */
    private int dataId;//数据的id

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company_detail;
    }

    @Override
    protected void initViews() {
        // Registers the error container and the content layout with the base class before any
        // request, so a failed load can switch between them.
        addErrorViews(frameLayout, relativeLayout);
        // A missing extra gives 0, and that 0 is still sent to the presenter as the id.
        dataId = getIntent().getIntExtra("data_id", 0);
        LogUtils.debug("data_id" + dataId);
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.join_taxi));
        presenter.getDataDetail(dataId);
    }

    @Override
    public JoinCompanyDetailPresenter initPresenter() {
        return new JoinCompanyDetailPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(int msgId) {
        baseShowLoading(getString(msgId));
    }

    @Override
    public void showToast(int msgId) {
        baseShowToast(getString(msgId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Only the error page's reload button is handled; the error views are hidden first, then
        // the same dataId is requested again.
        if (v.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            //重新加载
            presenter.getDataDetail(dataId);

        }
    }

    @Override
    public void showErrorViewPage(int errParam) {
        // The activity passes itself as the View.OnClickListener, and onClick handles the reload
        // button's id.
        switchErrorState(errParam, this);
    }

    @Override
    public void showView(BaseGenericResult<JoinCompanyDetailBean> result) {
        JoinCompanyDetailBean data = result.getData();
        if (data != null) {
            List<JoinCompanyDetailBean.DataDetailRespons> list = data.getData();
            List<JoinCompanyDetailBean.JrListDetailRespons> jrList = data.getJrList();
            List<JoinCompanyDetailBean.JrListDetailRespons> zwList = data.getZwList();
            // Only the first detail record is shown; an empty list or a null first entry leaves
            // every fixed field with its layout text.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                JoinCompanyDetailBean.DataDetailRespons respons = list.get(0);

                tvJoinDetailPostion.setText(CommonUtils.getString(respons.getPosition()));
                tvJoinDetailSalary.setText(CommonUtils.getString(respons.getDic_salary()));
                tvJoinDetailTime.setText(TimeUtils.getDateByTimeStr(respons.getCreate_time()));
                tvJoinDetailRequire.setText(CommonUtils.getString(respons.getPosition_requirements()));
                tvTransit.setText(CommonUtils.getString(respons.getWork_transit()));
                tvMetro.setText(CommonUtils.getString(respons.getWork_metro()));
                //添加岗位亮点
                if (!CommonUtils.isEmpty(CommonUtils.getString(respons.getPosition_highlights()))) {
                    String strings[] = respons.getPosition_highlights().split(",");
                    if (strings.length > 0) {
                        // ROW with WRAP makes the highlight items run left to right and start a
                        // new line when the width is used up, packed toward the start.
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
                        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        recyclerView.setLayoutManager(flexboxLayoutManager);
                        PositionLightAdapter adapter = new PositionLightAdapter(Arrays.asList(strings));
                        recyclerView.setAdapter(adapter);
                    }
                }

            }

            // One LayoutParams instance, full width and content height, is reused for every
            // TextView added below.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Position entries are numbered from their list index, so content X at index 0 shows
            // as "1.X". A null entry is skipped but still uses up its number, so after a null at
            // index 1 the next line reads "3.".
            if (zwList != null && zwList.size() > 0) {
                for (int i = 0; i < zwList.size(); i++) {
                    JoinCompanyDetailBean.JrListDetailRespons respons = zwList.get(i);
                    if (respons != null) {
                        TextView textView = new TextView(this);
                        textView.setText((i + 1) + "." + CommonUtils.getString(respons.getContent()));
                        textView.setLayoutParams(params);
                        llPostionInfo.addView(textView);
                    }
                }

            }
            // Join-us entries are added in list order without numbering, and null entries are
            // skipped.
            if (jrList != null && jrList.size() > 0) {
                for (int i = 0; i < jrList.size(); i++) {
                    JoinCompanyDetailBean.JrListDetailRespons respons = jrList.get(i);
                    if (respons != null) {
                        TextView textView = new TextView(this);
                        textView.setText(CommonUtils.getString(respons.getContent()));
                        textView.setLayoutParams(params);
                        llJointaxi.addView(textView);
                    }
                }
            }
        }
    }


}
