/*
 * Shows a form for creating or editing an invoice profile and sends it to InvoicePresenter.
 * initViews treats a serialized invoice extra as edit mode and fills the form from it; without the
 * extra the form starts empty. The person/enterprise radio group shows or hides the enterprise
 * card, and tapping the invoice-type text opens a popup preset to fpType. On submit every field is
 * read, trimmed and passed with the mode and id to createOrUpdateInvoice, and closeActivity then
 * returns RESULT_OK.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.invoice.InvoiceListView;
import com.melrivo.app.customview.InvoiceTypeSelectPopup;
import com.melrivo.app.presenter.InvoicePresenter;
import com.melrivo.app.utils.CommonUtils;

public class AddAndEditInvoiceActivity extends BaseMvpActivity<InvoiceListView, InvoicePresenter>
        implements InvoiceListView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rdg_person_or_enterprise)
    RadioGroup rdgPersonOrEnterprise;
    @BindView(R.id.edt_invoice_header)
    EditText edtInvoiceHeader;
    @BindView(R.id.edt_invoice_num)
    EditText edtInvoiceNum;
    @BindView(R.id.edt_enterprise_address)
    EditText edtEnterpriseAddress;
    @BindView(R.id.edt_enterprise_phone)
    EditText edtEnterprisePhone;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_bank_num)
    EditText edtBankNum;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.btn_message_submit)
    Button btnMessageSubmit;
    @BindView(R.id.cdv_enterprise)
    CardView cardView;
    /**
     * isNewInvoice depends only on whether the invoice extra is present, and invoiceId is set only
     * when editing, otherwise staying null.
     */
    private boolean isNewInvoice;
    private String invoiceId;
    /**
     * This is the invoice type code sent on submit and preselected in the popup. It stays 1 unless
     * an edited invoice or setFpType changes it.
     */
    private String fpType = "1";
    private InvoiceListBean.DataDetailRespons invoiceBean;
    private InvoiceTypeSelectPopup fpTypePopup;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.invoice_message));
        // A missing invoice extra gives null, which selects add mode below.
        invoiceBean = (InvoiceListBean.DataDetailRespons) getIntent().getSerializableExtra("invoice");
        if (invoiceBean != null) {
            isNewInvoice = false;
            invoiceId = invoiceBean.getDataId();
            setFpType(invoiceBean.getFp_type());
            // Only 1 selects the normal label; any other value, null included, shows the special
            // label.
            tvInvoiceType.setText(getString("1".equals(invoiceBean.getFp_type()) ? R.string.vat_ordinary_invoice_nomal : R.string.vat_ordinary_invoice_spec));
            // Any invoice_type other than 1 checks enterprise. The card is shown directly here
            // because the change listener is not registered yet.
            if ("1".equals(invoiceBean.getInvoice_type())) {
                rbPerson.setChecked(true);
            } else {
                rbEnterprise.setChecked(true);
                cardView.setVisibility(View.VISIBLE);
            }
            edtInvoiceHeader.setText(CommonUtils.getString(invoiceBean.getInvoice_title()));
            edtInvoiceNum.setText(CommonUtils.getString(invoiceBean.getInvoice_code()));
            edtEnterpriseAddress.setText(CommonUtils.getString(invoiceBean.getCompany_addr()));
            edtEnterprisePhone.setText(CommonUtils.getString(invoiceBean.getCompany_tel()));
            edtBankName.setText(CommonUtils.getString(invoiceBean.getBank_name()));
            edtBankNum.setText(CommonUtils.getString(invoiceBean.getBank_account()));
            edtRemark.setText(CommonUtils.getString(invoiceBean.getInvoice_remark()));
        } else {
            isNewInvoice = true;
        }
        btnMessageSubmit.setOnClickListener(this);
        tvInvoiceType.setOnClickListener(this);
        // The listener is registered after the form is filled, so the checks made above never
        // reach onCheckedChanged.
        rdgPersonOrEnterprise.setOnCheckedChangeListener(this);
        fpTypePopup = new InvoiceTypeSelectPopup(this, tvInvoiceType);
    }

    @Override
    public void showView(BaseGenericResult<InvoiceListBean> result) {

    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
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
    public void showLoading(int titleId) {
        baseShowLoading(getString(titleId));
    }

    @Override
    public void showToast(int msgId) {
        baseShowToast(getString(msgId));
    }

    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This reads the group's current selection rather than checkedId; when nothing is checked
        // the card keeps its visibility.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_enterprise:
                cardView.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_person:
                cardView.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invoice_type:
                // The isShowing test keeps the popup from opening twice, and setCheck runs after
                // showing to mark the current fpType.
                if (fpTypePopup != null && !fpTypePopup.isShowing()) {
                    fpTypePopup.showAtLocation(R.layout.activity_add_and_edit_invoice);
                    fpTypePopup.setCheck(fpType);
                }
                break;
            case R.id.btn_message_submit:
                String invoiceType;

                // Anything but person, including no selection, is sent as type 2.
                if (rdgPersonOrEnterprise.getCheckedRadioButtonId() == R.id.rb_person) {
                    invoiceType = "1";
                } else {
                    invoiceType = "2";
                }
                String invoiceHeader = edtInvoiceHeader.getText().toString().trim();
                String invoiceNum = edtInvoiceNum.getText().toString().trim();
                String enterpriseAddress = edtEnterpriseAddress.getText().toString().trim();
                String enterprisePhone = edtEnterprisePhone.getText().toString().trim();
                String bankName = edtBankName.getText().toString().trim();
                String bankNum = edtBankNum.getText().toString().trim();
                String remark = edtRemark.getText().toString().trim();
                // The enterprise fields are sent even while the card is hidden, carrying whatever
                // text they hold.
                presenter.createOrUpdateInvoice(isNewInvoice, invoiceId, UserManager.getUserId(), invoiceHeader,
                        invoiceNum, invoiceType, enterpriseAddress, enterprisePhone, bankName, bankNum, fpType, remark);
                break;
            default:
        }
    }

    /**
     * Sets the type code sent on submit and preselected when the popup next opens.
     */
    public void setFpType(String fpType) {
        this.fpType = fpType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_and_edit_invoice;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Does nothing, so error states the presenter reports leave the form as it is.
     */
    @Override
    public void showErrorViewPage(int errorState) {

    }


    @Override
    public InvoicePresenter initPresenter() {
        return new InvoicePresenter();
    }
}
