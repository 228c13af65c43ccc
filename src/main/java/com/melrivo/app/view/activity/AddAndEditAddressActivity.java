/*
 * Shows a form for creating or editing a shipping address and sends it to AddressPresenter for
 * saving. parseIntent must run before initView, because initView uses the mode it reads to pick
 * the title and which presenter load to start. initCountryProviceCity flattens loaded region data
 * into three parallel lists for the region picker. It also keeps province, city and area ids in
 * fields, and those ids are what the save button sends. The presenter answers through the View2
 * callbacks, and closeActivity hands RESULT_OK back to the caller.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.CountryProviceCityBean;
import com.melrivo.app.bean.UserAddressBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.AddressContract;
import com.melrivo.app.presenter.AddressPresenter;
import com.melrivo.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址添加/修改页面
 */
public class AddAndEditAddressActivity extends BaseMvpActivity<AddressContract.View2, AddressPresenter>
        implements AddressContract.View2, View.OnClickListener {
    @BindView(R.id.edt_user_name)
    EditText addressReceive;
    @BindView(R.id.edt_user_phone)
    EditText addressPhone;
    @BindView(R.id.tv_address_region)
    TextView newaddressChoice;
    @BindView(R.id.edt_address_detail)
    EditText addressDetails;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.rdg_yes_or_no)
    RadioGroup radioGroup;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    /**
     * These three lists are kept in step for the three-level picker: cityNames[i] holds the city
     * names of provinces[i], and areaNames[i][j] holds the area names of city j of that province.
     */
    List<CountryProviceCityBean.DataDetailRespons> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * These are the ids sent on save. They start at 0 and are set only by initCountryProviceCity,
     * and only when the matching id string is not empty.
     */
    int provinceId, cityId, areaId;
    /**
     * Add mode is the default when the intent has no is_add extra.
     */
    private boolean isAddMode;
    /**
     * This is read only in edit mode. It stays null when adding, and saveOrUpdata then receives
     * null.
     */
    private String addressId;

    @Override
    protected void initViews() {
        parseIntent();
        initView();

    }


    private void parseIntent() {
        Intent intent = getIntent();
        isAddMode = intent.getBooleanExtra("is_add", true);
        if (!isAddMode) {
            addressId = intent.getStringExtra("data_id");
        }
    }

    private void initView() {
        setLeftBackView();
        if (!isAddMode) {
            setCenterTitleName(getResources().getString(R.string.title_name_editAddress));
            // Edit mode loads the stored address for the current user, and showAddress later fills
            // the form from that result.
            presenter.getUserAddressInfo(addressId, UserManager.getUserId());
        } else {
            setCenterTitleName(getResources().getString(R.string.title_name_newAddress));
            presenter.getBaseAddressInfo();
        }
        newaddressChoice.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public Context getMContext() {
        return AddAndEditAddressActivity.this;
    }

    @Override
    public void showLoading(String title) {
        this.baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        this.baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        this.baseShowToast(msg);
    }

    @Override
    public void showLoading(int titleId) {
        this.showLoading(getString(titleId));
    }

    @Override
    public void showToast(int msgId) {
        this.baseShowToast(getString(msgId));
    }

    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void showErrorViewPage(int errorState) {
        // This activity is passed as the click listener, which is why onClick also handles
        // btn_err_reload.
        switchErrorStateWithLayout(errorState, this, relativeLayout);
    }


    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void showAddress(BaseGenericResult<UserAddressBean> addressInfo) {
        UserAddressBean object = addressInfo.getData();
        // Either level of the result may be null; in that case the form is left untouched and no
        // region data is built.
        if (object == null) return;
        UserAddressBean.DataDetailRespons data = object.getData();
        if (data == null) return;
        addressReceive.setText(CommonUtils.getString(data.getReceive_name()));
        addressPhone.setText(CommonUtils.getString(data.getReceive_phone()));
        // Only 0 means not default; any other value checks the yes button.
        if (data.getIf_default() == 0) {
            rbNo.setChecked(true);
        } else {
            rbYes.setChecked(true);
        }
        addressDetails.setText(CommonUtils.getString(data.getAddress_content()));
        // The same call builds the picker lists and returns the region text shown in the region
        // view.
        String address = initCountryProviceCity(object.getAreaList(), data.getPk_province(), data.getPk_city(), data.getPk_area());
        newaddressChoice.setText(address);


    }

    /**
     * 构建省市区选择数据，返回选中地区的名称
     */
    @Override
    public String initCountryProviceCity(List<CountryProviceCityBean.DataDetailRespons> list, String pProvince, String pCity, String pArea) {
        // These local Integers shadow the fields of the same names. An empty string leaves its
        // local at 0 and its field unchanged, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        Integer provinceId = 0;
        Integer cityId = 0;
        Integer areaId = 0;
        if (!CommonUtils.isEmpty(pProvince)) {
            provinceId = Integer.valueOf(pProvince);
            this.provinceId = provinceId;
        }
        if (!CommonUtils.isEmpty(pCity)) {
            cityId = Integer.valueOf(pCity);
            this.cityId = cityId;
        }
        if (!CommonUtils.isEmpty(pArea)) {
            areaId = Integer.valueOf(pArea);
            this.areaId = areaId;
        }
        // The incoming list replaces provinces, while cityNames and areaNames are only appended
        // to, so each call adds one entry per province to them.
        provinces = list;
        // The returned text joins, in list order and with no separator, every province, city and
        // area name whose id matches, testing by id alone at each level. For province 11 named A,
        // city 1101 named B and area 110101 named C it is ABC, and it stays empty when nothing
        // matches.
        String address = "";
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> cityName = new ArrayList<>();
            ArrayList<ArrayList<String>> areaName = new ArrayList<>();
            // A province with no sub list gets empty city and area lists, and its name is never
            // matched.
            if (provinces.get(i).getSubList() == null) {
                cityNames.add(cityName);
                areaNames.add(areaName);
                continue;
            }

            if (provinces.get(i).getArea_id() == provinceId) {
                address += provinces.get(i).getArea_name();
            }
            for (int j = 0; j < provinces.get(i).getSubList().size(); j++) {
                CountryProviceCityBean.DataDetailRespons.SubListDetailResponsX subues = provinces.get(i).getSubList().get(j);
                String name = subues.getArea_name();
                if (name != null) {
                    cityName.add(name);
                    if (subues.getArea_id() == cityId) {
                        address += name;
                    }
                } else {
                    // A null city name is stored as an empty string so that city indices stay
                    // aligned with the sub list.
                    cityName.add("");
                }
                ArrayList<String> area = new ArrayList<>();

                if (subues.getSubList() == null) {
                    // A city without areas still gets an empty list, so areaNames[i][j] exists for
                    // every city j.
                    areaName.add(area);
                    continue;
                }
                for (int k = 0; k < subues.getSubList().size(); k++) {
                    if (subues.getSubList().get(k) != null) {
                        area.add(subues.getSubList().get(k).getArea_name());
                        if (subues.getSubList().get(k).getArea_id() == areaId) {
                            address += subues.getSubList().get(k).getArea_name();
                        }
                    } else {
                        // A null area entry becomes an empty string, keeping the area index equal
                        // to its position in the sub list.
                        area.add("");
                    }
                }
                areaName.add(area);
            }
            cityNames.add(cityName);
            areaNames.add(areaName);
        }
        return address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address_region:
                CommonUtils.hideSoftInputMethod(AddAndEditAddressActivity.this);
                showAddSelectDialog();
                break;
            case R.id.btn_save:
                // Yes maps to 1; the no button, or no selection at all, maps to 0.
                int check = radioGroup.getCheckedRadioButtonId();
                int ifDefault = 0;
                if (check == R.id.rb_yes) {
                    ifDefault = 1;
                }
                // The texts are trimmed, and the region is sent as the ids held in the fields, not
                // as the text shown in the region view.
                presenter.saveOrUpdata(isAddMode, UserManager.getUserId(), addressReceive.getText().toString().trim(),
                        addressPhone.getText().toString().trim(), provinceId, cityId,
                        areaId, addressDetails.getText().toString().trim(), ifDefault, addressId);

                break;
            case R.id.btn_err_reload:
                hideErrorViews();
                if (isAddMode) {
                    presenter.getBaseAddressInfo();
                } else {
                    presenter.getUserAddressInfo(addressId, UserManager.getUserId());
                }
                break;

        }

    }


    /**
     * 选择地址
     */
    public void showAddSelectDialog() {

        // The picker's selection is handled by an AddressPickListener that is given this activity.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new AddressPickListener(this))
                .setSubmitText(getString(R.string.shop_enter))
                .setCancelText(getString(R.string.shop_cancel))
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//滚轮文字颜色
                .setCancelColor(getResources().getColor(R.color.item_text_red))
                .setSubmitColor(getResources().getColor(R.color.item_text_red))
                .setContentTextSize(15)
                .build();
        // The three lists must keep the shape built in initCountryProviceCity; before any region
        // data is loaded they are empty.
        pvOptions.setPicker(provinces, cityNames, areaNames);//三级选择器
        pvOptions.show();

    }
}
