/*
 * Collects a requirement posting (title, start and end dates, email, phone, detail and region) and
 * hands it to RequirementPresenter when save is tapped. initViews attaches the click listeners,
 * asks the presenter for regions and builds one shared date picker. showRegion then turns the
 * returned regions into parallel province and city lists, which feed the two-level region picker.
 * Tip icons show a tooltip above the tapped view, and both date fields reuse the same picker, with
 * timeTarget recording which field a pick is for.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.JsonBean;
import com.melrivo.app.bean.RegionBean;
import com.melrivo.app.contract.ReleaseRequirementContract;
import com.melrivo.app.presenter.RequirementPresenter;
import com.melrivo.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReleaseRequirementActivity extends BaseMvpActivity<ReleaseRequirementContract.View2, RequirementPresenter>
        implements ReleaseRequirementContract.View2, View.OnClickListener {
    @BindView(R.id.tv_release_requment_region)
    TextView tvRegion;
    @BindView(R.id.img_region_tip)
    ImageView imgRegionTip;
    @BindView(R.id.img_phone_tip)
    ImageView imgPhoneTip;
    @BindView(R.id.edt_release_requment_phone)
    EditText edtPhone;
    @BindView(R.id.img_email_tip)
    ImageView imgEmailTip;
    @BindView(R.id.edt_release_requment_email)
    EditText edtEmail;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.img_title_tip)
    ImageView imgTitleTip;
    @BindView(R.id.edt_release_requment_title)
    EditText edtTitle;
    @BindView(R.id.btn_save_requirement)
    Button btnSaveRequirement;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    private TimePickerView timePicker;
    List<RegionBean.AreaListDetailRespons> regionList;
    /**
     * provinces and cityLists are filled in step, so index i in both refers to the same province;
     * the region picker relies on this pairing.
     */
    List<JsonBean> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cityLists = new ArrayList<>();
    int timeTarget = 1;//1 为开始时间 ，2为 结束时间
    /**
     * Sent with save; this class never assigns them, so they stay 0 unless set from outside it.
     */
    int provinceIndex, cityIndex;

    /**
     * Listeners attach here, the region request starts, and initDate builds timePicker; a date tap
     * before initDate had run would reach a null picker.
     */
    @Override
    protected void initViews() {
        setCenterTitleName(getResources().getString(R.string.release_requirement));
        setLeftBackView();
        bindClickListeners();
        presenter.getRegion();
        initDate();
    }

    private void bindClickListeners() {
        tvRegion.setOnClickListener(this);
        imgRegionTip.setOnClickListener(this);
        imgPhoneTip.setOnClickListener(this);
        imgEmailTip.setOnClickListener(this);
        tvTimeStart.setOnClickListener(this);
        tvTimeEnd.setOnClickListener(this);
        imgTitleTip.setOnClickListener(this);
        btnSaveRequirement.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_requirement_activity;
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
    public RequirementPresenter initPresenter() {
        return new RequirementPresenter();
    }

    @Override
    public void showLoading(int loadingResId) {
        baseShowLoading(getString(loadingResId));
    }

    @Override
    public void showToast(int loadingResId) {
        baseShowToast(getString(loadingResId));
    }

    /**
     * Appends to provinces and cityLists without clearing them. Example: two provinces, the first
     * with cities X, Y and Z, give provinces[0] = (name, [X, Y, Z]) and cityLists[0] as that same
     * list, so both picker columns stay aligned.
     */
    @Override
    public void showRegion(List<RegionBean.AreaListDetailRespons> body) {
        regionList = body;
        for (RegionBean.AreaListDetailRespons item : body
        ) {
            String name = item.getName();
            List<RegionBean.AreaListDetailRespons.SublistDetailRespons> sublist = item.getSublist();
            ArrayList<String> cityTemp = new ArrayList<>();

            for (int i = 0; i < sublist.size(); i++
            ) {
                cityTemp.add(sublist.get(i).getName());

            }
            provinces.add(new JsonBean(name, cityTemp));
            cityLists.add(cityTemp);
        }
    }

    /**
     * Ids not listed here are ignored. The keyboard is hidden before a picker opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release_requment_region:
                CommonUtils.hideSoftInputMethod(this);
                showRegionPicker();
                break;
            case R.id.img_region_tip:
                showTip(getString(R.string.tip_region), v);
                break;
            case R.id.img_phone_tip:
                showTip(getString(R.string.please_input_phone_number), v);
                break;
            case R.id.img_email_tip:
                showTip(getString(R.string.hint_please_input_email_address), v);
                break;
            case R.id.tv_time_start:
                CommonUtils.hideSoftInputMethod(this);
                // One picker serves both date fields; timeTarget is set before show() to record
                // which field the chosen date is for.
                timeTarget = 1;
                timePicker.show();
                break;
            case R.id.tv_time_end:
                CommonUtils.hideSoftInputMethod(this);
                timeTarget = 2;
                timePicker.show();
                break;
            case R.id.img_title_tip:
                showTip(getString(R.string.please_input_project_title), v);
                break;
            case R.id.btn_save_requirement:
                // Values are trimmed and passed as they are; nothing is checked here. The dates
                // are the display text written by TimePickListener.
                presenter.releaseRequirement(edtTitle.getText().toString().trim(), tvTimeStart.getText().toString().trim(),
                        tvTimeEnd.getText().toString().trim(), edtEmail.getText().toString().trim(), edtPhone.getText().toString().trim()
                        , edtDetail.getText().toString().trim(), provinceIndex, cityIndex);
        }
    }

    /**
     * Shows tip in a black bubble above view, centred on it; it hides itself after 2000 ms or when
     * tapped.
     */
    public void showTip(String tip, View view) {
        ViewTooltip
                .on(view)
                .align(ViewTooltip.ALIGN.CENTER)
                .autoHide(true, 2000)
                .clickToHide(true)
                .corner(15)
                .color(Color.BLACK)
                .distanceWithView(0)
                .position(ViewTooltip.Position.TOP)
                .text(tip)
                .textColor(Color.WHITE)
                .withShadow(true)
                .show();
    }

    private void showRegionPicker() {
        // Until showRegion has added at least one province, tapping the region field does nothing.
        if (provinces != null && provinces.size() > 0 && cityLists != null && cityLists.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new RegionPickListener(this))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setCancelColor(getResources().getColor(R.color.item_text_red))
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))
                    .setContentTextSize(15)
                    .build();
            // Two columns: the province list and, for each province, its city names at the same
            // index.
            pvOptions.setPicker(provinces, cityLists);
            pvOptions.show();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }


    /**
     * Builds the date picker once and stores it in timePicker; it opens on today and allows dates
     * from 1 January 2000 to 31 December 2080.
     */
    public void initDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December.
        startDate.set(2000, 0, 1);
        endDate.set(2080, 11, 31);
        // The setType flags follow year, month, day, hour, minute, second, so only a date is
        // picked.
        TimePickerView pvTime = new TimePickerBuilder(this, new TimePickListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.item_text_red))
                .setSubmitColor(getResources().getColor(R.color.item_text_red))
                .setContentTextSize(15)
                .setTitleText(getString(R.string.select_date))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        timePicker = pvTime;
    }
}
