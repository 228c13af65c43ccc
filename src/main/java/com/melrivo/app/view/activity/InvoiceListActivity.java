/*
 * Lets the user pick an invoice header for an order. The activity loads the current user's
 * invoices through the presenter, shows them with a trailing no-invoice row, and returns the
 * tapped row's id and title as its result before finishing. The add button and the edit action on
 * a saved row both open AddAndEditInvoiceActivity with REQUEST_ADD_INVOICE. A RESULT_OK from there
 * reloads the whole list from an empty state.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.invoice.InvoiceListView;
import com.melrivo.app.presenter.InvoicePresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.InvoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends BaseMvpActivity<InvoiceListView, InvoicePresenter> implements InvoiceListView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{
    /**
     * The add and edit flows share this request code, so onActivityResult reloads after either
     * one.
     */
    public static final int REQUEST_ADD_INVOICE = 102;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_invoice)
    Button btnInvoice;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    private InvoiceListAdapter invoiceAdapter;
    /**
     * This backing list is given to the adapter and is cleared before the reload in
     * onActivityResult.
     */
    private ArrayList<InvoiceListBean.DataDetailRespons> invoiceList = new ArrayList<>();


    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.select_invoice2));

        initInvoiceList();

        // This runs after initInvoiceList because showView appends to invoiceAdapter, which exists
        // only from then on.
        presenter.getInvoiceList(UserManager.getUserId());
    }

    private void initInvoiceList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceListAdapter(invoiceList);
        recyclerView.setAdapter(invoiceAdapter);
        invoiceAdapter.setOnItemClickListener(this);
        invoiceAdapter.setOnItemChildClickListener(this);
        btnInvoice.setOnClickListener(this);
    }


    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_INVOICE && resultCode == RESULT_OK){
            // The list is emptied and the adapter told before the request, because showView
            // appends rather than replaces. Without this, the old rows and a second placeholder
            // row would stay.
            invoiceList.clear();
            invoiceAdapter.notifyDataSetChanged();
            presenter.getInvoiceList(UserManager.getUserId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    public InvoicePresenter initPresenter() {
        return new InvoicePresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showView(BaseGenericResult<InvoiceListBean> data) {
        List<InvoiceListBean.DataDetailRespons> list = data.getData().getData();
        // A missing list becomes an empty one so that the placeholder row is still added. Example:
        // two saved invoices give three rows, the last being the no-invoice row.
        if (list == null)list =  new ArrayList<>();
        // 在列表末尾追加一个不带 dataId 的“无发票”条目
        InvoiceListBean.DataDetailRespons dataDetailRespons = new InvoiceListBean.DataDetailRespons();
        dataDetailRespons.setInvoice_title(getString(R.string.no_invoice2));
        list.add(dataDetailRespons);
        invoiceAdapter.addData(list);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                // Retry from the error page, which showErrorViewPage shows through
                // switchErrorStateWithLayout on rl_content.
                presenter.getInvoiceList(UserManager.getUserId());
                break;
            case R.id.btn_add_invoice:
                Intent intent = new Intent(InvoiceListActivity.this, AddAndEditInvoiceActivity.class);
                startActivityForResult(intent,REQUEST_ADD_INVOICE);
                break;
        }
    }

    @Override
    public void closeActivity() {
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorStateWithLayout(errorType, this, relativeLayout);
    }

    @Override
    public void showLoading(int messageId) {
        baseShowLoading(getString(messageId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showToast(int messageId) {
        baseShowToast(getString(messageId));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data at the tapped position; that data includes the
        // trailing placeholder.
        InvoiceListBean.DataDetailRespons model = (InvoiceListBean.DataDetailRespons)adapter.getData().get(position);
        Intent intent = new Intent(this,ConfirmOrderActivity.class);
        // The id and title go back to the caller as string extras. The placeholder row has no id,
        // so it returns none, with the no_invoice2 title.
        intent.putExtra("invoice_id",model.getDataId());
        intent.putExtra("invoice_header",model.getInvoice_title());
        // RESULT_OK with these extras hands the choice back to the screen that started this one
        // for a result.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceListBean.DataDetailRespons model = (InvoiceListBean.DataDetailRespons)adapter.getData().get(position);
        // 只有带 dataId 的已保存发票才能编辑
        if (!CommonUtils.isEmpty(model.getDataId())){
            Intent intent = new Intent(this, AddAndEditInvoiceActivity.class);
            // The whole row goes to the edit screen under the key invoice, and the edit screen
            // returns through the same request code.
            intent.putExtra("invoice",model);
            startActivityForResult(intent,REQUEST_ADD_INVOICE);
        }

    }
}
