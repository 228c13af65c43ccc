/*
 * Shows one requirement's details, which the presenter fetches from the demand id and feedback id
 * in the launching intent. showView fills the title, remark, date and counts from the first demand
 * record, shows the amount row only when pay status is "0", and lists each feedback item as a
 * numbered line. The enter button asks the presenter to set the demand's status to 3. hideBtn
 * hides that button and posts the intent's list position on EventBus. A reload repeats the same
 * detail request.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RequirementDetailBean;
import com.melrivo.app.contract.RequirementDetailContract;
import com.melrivo.app.presenter.RequirementDetailPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RequirementDetailActivity extends BaseMvpActivity<RequirementDetailContract.View2, RequirementDetailPresenter>
        implements RequirementDetailContract.View2, View.OnClickListener {
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_requirement_title)
    TextView tvRequirementTitle;
    @BindView(R.id.tv_requirement_remark)
    TextView tvRequirementRemark;
    @BindView(R.id.tv_requirement_date)
    TextView tvRequirementDate;
    @BindView(R.id.tv_requirement_release_number)
    TextView tvRequirementReleaseNumber;
    @BindView(R.id.tv_requirement_accept_title)
    TextView tvRequirementAcceptTitle;
    @BindView(R.id.ll_requirement_accept)
    LinearLayout llRequirementAccept;
    @BindView(R.id.tv_requirement_accept_number)
    TextView tvRequirementAcceptNumber;
    @BindView(R.id.tv_requirement_money)
    TextView tvRequirementMoney;
    @BindView(R.id.btn_requirement_enter)
    Button btnRequirementEnter;
    @BindView(R.id.ll_requirement_accept_one)
    LinearLayout llRequirementAcceptOne;
    @BindView(R.id.ll_requirement_accept_click)
    LinearLayout llRequirementAcceptMoney;
    @BindView(R.id.tv_tip_pay)
    TextView tvTipPay;
    /**
     * Both ids come from the intent and are reused for every reload; either is null if its extra
     * is missing.
     */
    private String demandTicklingId;
    private String demandId;
    /**
     * List position from the intent, defaulting to 0; hideBtn posts it back through EventBus.
     */
    private Integer position;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.requirement_detail));
        addErrorViews(frameLayout, relativeLayout);
        demandTicklingId = getIntent().getStringExtra("demand_tickling_id");
        demandId = getIntent().getStringExtra("demand_id");
        position = getIntent().getIntExtra("position", 0);
        presenter.getRequirementDetail(demandId, demandTicklingId);
        btnRequirementEnter.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_requirement_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
    public RequirementDetailPresenter initPresenter() {
        return new RequirementDetailPresenter();
    }

    @Override
    public void showLoading(int loadingResId) {
        baseShowLoading(getString(loadingResId));
    }

    @Override
    public void showToast(int loadingResId) {
        baseShowToast(getString(loadingResId));
    }

    @Override
    public void showErrorViewPage(int state) {
        switchErrorState(state, this);
    }

    /**
     * Only demandInfo.get(0) is displayed, and further records are ignored. The feedback loop runs
     * after the status checks, so an empty or null item list hides the enter button even when
     * demand_sta is 2.
     */
    @Override
    public void showView(BaseGenericResult<RequirementDetailBean> body) {
        List<RequirementDetailBean.DemandInfoDetailRespons> demandInfo = body.getData().getDemandInfo();
        List<RequirementDetailBean.IteamListDetailRespons> iteamList = body.getData().getIteamList();
        if (demandInfo != null && demandInfo.size() > 0) {
            RequirementDetailBean.DemandInfoDetailRespons demandInfoDetailRespons = demandInfo.get(0);
            if (demandInfoDetailRespons != null) {
                tvRequirementTitle.setText(CommonUtils.getString(demandInfoDetailRespons.getDemand_title()));
                tvRequirementRemark.setText(CommonUtils.getString(demandInfoDetailRespons.getDemand_remark()));
                tvRequirementDate.setText(TimeUtils.getDateByTimeStr(demandInfoDetailRespons.getCreate_time()));
                tvRequirementReleaseNumber.setText(getString(R.string.release_number) + CommonUtils.getString(demandInfoDetailRespons.getDemand_number()));
                tvRequirementAcceptNumber.setText(getString(R.string.accept_number) + CommonUtils.getString(demandInfoDetailRespons.getDemand_tickling_number()));
                // Only a pay status of exactly "0" shows the amount row, prefixed by the yuan
                // sign; any other value, including an empty one, hides it.
                if (!CommonUtils.isEmpty(demandInfoDetailRespons.getPay_sta()) && demandInfoDetailRespons.getPay_sta().equals("0")) {
                    llRequirementAcceptMoney.setVisibility(View.VISIBLE);
                    tvRequirementMoney.setText("¥  " + CommonUtils.getString(demandInfoDetailRespons.getDemand_money()));
                } else {
                    llRequirementAcceptMoney.setVisibility(View.GONE);
                }
                // Status 2 shows the enter button, and 1 or 3 hide it; any other value leaves its
                // visibility as it was.
                if (demandInfoDetailRespons.getDemand_sta() == 1) {
                    btnRequirementEnter.setVisibility(View.GONE);
                } else if (demandInfoDetailRespons.getDemand_sta() == 2) {
                    btnRequirementEnter.setVisibility(View.VISIBLE);
                } else if (demandInfoDetailRespons.getDemand_sta() == 3) {
                    btnRequirementEnter.setVisibility(View.GONE);
                }
            }
        }
        if (iteamList != null && iteamList.size() > 0) {
            llRequirementAcceptOne.setVisibility(View.VISIBLE);
            // One shared params object: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            for (int i = 0; i < iteamList.size(); i++
            ) {
                RequirementDetailBean.IteamListDetailRespons iteamListDetailRespons = iteamList.get(i);
                if (iteamListDetailRespons != null) {
                    TextView textView = new TextView(this);
                    // Numbering uses the list index, not a count of shown rows: items "A", null,
                    // "C" give "1.A" and "3.C".
                    textView.setText((i + 1) + "." + CommonUtils.getString(iteamListDetailRespons.getContent()));
                    textView.setTextColor(getResources().getColor(R.color.item_hint));
                    textView.setTextSize(12);
                    textView.setLayoutParams(layoutParams);
                    // Rows are appended to llRequirementAccept without removing earlier ones, so a
                    // second showView adds the list again.
                    llRequirementAccept.addView(textView);
                }
            }
        } else {
            btnRequirementEnter.setVisibility(View.GONE);
        }
    }

    /**
     * Reload hides the error views and repeats the original detail request with the same two ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getRequirementDetail(demandId, demandTicklingId);
                break;
            case R.id.btn_requirement_enter:
                // Asks for status 3 on this demand; the button is hidden only once hideBtn is
                // called, not here.
                presenter.changeRequirementStatus(3, demandId);
                break;
        }
    }

    /**
     * Posts the boxed position Integer on the default EventBus, so subscribers to Integer events
     * receive it.
     */
    @Override
    public void hideBtn() {
        btnRequirementEnter.setVisibility(View.GONE);
        EventBus.getDefault().post(position);
    }
}
