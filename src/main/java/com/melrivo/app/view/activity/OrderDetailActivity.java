/*
 * Shows one order's details. On start it reads the order number and status from the launching
 * intent and asks the presenter for the data. The presenter answers through showDetailData, which
 * fills the product list and the address, money, invoice and order-info text views. Tapping a
 * product row opens the product screen, and tapping a child view inside a row opens the logistics
 * screen; both pass that row's product id. On a failed load an error layout appears, and its
 * reload button repeats the same request with the stored order number.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.OrderDetailContract;
import com.melrivo.app.customview.DividerItemDecoration;
import com.melrivo.app.presenter.OrderDetailPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.OrderDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.View2, OrderDetailPresenter>
		implements OrderDetailContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.settlement_value_phone)
	TextView settlementValuePhone;
	@BindView(R.id.settlement_value_address)
	TextView settlementValueAddress;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.rl_content)
	RelativeLayout relativeLayout;
	@BindView(R.id.tv_address_name)
	TextView tvAddressName;
	@BindView(R.id.address_img)
	ImageView addressImg;
	@BindView(R.id.have_address)
	RelativeLayout haveAddress;
	@BindView(R.id.settlement_address)
	LinearLayout settlementAddress;

	@BindView(R.id.tv_goods_total)
	TextView tvGoodsTotal;// 商品总额
	@BindView(R.id.tv_freight)
	TextView tvFreight;// 运费
	@BindView(R.id.tv_points_deduction)
	TextView tvPointsDeduction;// 积分抵扣

	@BindView(R.id.tv_invoice_type)
	TextView tvInvoiceType;// 发票类型
	@BindView(R.id.tv_invoice_header)
	TextView tvInvoiceHeader;// 发票抬头
	@BindView(R.id.tv_invoice_remark)
	TextView tvInvoiceRemark;// 发票备注

	@BindView(R.id.tv_order_number)
	TextView tvOrderNumber;// 订单编号
	@BindView(R.id.tv_commit_time)
	TextView tvCommitTime;// 下单日期
	@BindView(R.id.tv_note)
	TextView tvNote;//备注

	@BindView(R.id.tv_pay_money)
	TextView payMoney;
	@BindView(R.id.ll_invoice)
	LinearLayout llInvoice;
	@BindView(R.id.tv_pay_des)
	TextView payDes;

	/**
	 * Created in initRecyclerView, which runs before the first request so that showDetailData
	 * always has an adapter to add rows to.
	 */
	private OrderDetailAdapter adapter;
	/**
	 * Backing list handed to the adapter; rows are added through the adapter, not through this
	 * list.
	 */
	private List<OrderDetailBean.ProListDetailRespons> proList;
	/**
	 * Read from the intent once in initViews and reused for the reload request and the logistics
	 * intent.
	 */
	private String orderNumber;
	/**
	 * Used only to pick the label above the paid amount; it is 0 when the launching intent carries
	 * no status.
	 */
	private int orderStatus;

	@Override
	public void showLoading(String message) {
		baseShowLoading(message);
	}

	@Override
	public void showLoading(int mesId) {
		baseShowLoading(getString(mesId));
	}

	@Override
	public void showErrorViewPage(int errorCode) {
		// Passes this activity as the click listener, so the error page's reload button arrives in
		// onClick.
		switchErrorStateWithLayout(errorCode, this, relativeLayout);
	}

	@Override
	public void showToast(String message) {
		baseShowToast(message);
	}

	@Override
	public void showToast(int mesId) {
		baseShowToast(getString(mesId));
	}

	@Override
	public void hideLoading() {
		baseHideLoading();
	}

	@Override
	public Context getMContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		// Only the error page's reload button is handled here; clicks with any other id are
		// ignored.
		if (v.getId() == R.id.btn_err_reload) {
			// The error views are hidden before the request is repeated, so the content is visible
			// again when the data arrives.
			hideErrorViews();
			presenter.getOrderDetailData(UserManager.getUserId(), orderNumber);
		}
	}

	private void initRecyclerView() {
		proList = new ArrayList<>();
		adapter = new OrderDetailAdapter(proList);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		// Both listeners are this activity: a click on a child view goes to onItemChildClick and a
		// click on the row itself goes to onItemClick.
		adapter.setOnItemChildClickListener(this);
		adapter.setOnItemClickListener(this);
	}

	/**
	 * 进入物流详情
	 *
	 * @param adapter
	 * @param view
	 * @param position
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The product id is read from the adapter's own data at the clicked position, so it always
		// matches the row on screen.
		String product_id = ((OrderDetailBean.ProListDetailRespons) adapter.getData().get(position)).getProduct_id();
		Intent intent = new Intent(this, LogisticsActivity.class);
		// The logistics screen needs both the order number and the product id, because one order
		// can hold several products.
		intent.putExtra("order_number", orderNumber);
		intent.putExtra("product_id", product_id);
		startActivity(intent);
	}

	/**
	 * 进入商品详情页
	 *
	 * @param adapter
	 * @param view
	 * @param position
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		String product_id = ((OrderDetailBean.ProListDetailRespons) adapter.getData().get(position)).getProduct_id();
		Intent intent = new Intent(this, ShopDetailsActivity.class);
		intent.putExtra("product_id", product_id);
		startActivity(intent);
	}

	@Override
	protected void initViews() {
		setLeftBackView();
		setCenterTitleName(getResources().getString(R.string.title_name_order_detail));

		// The list is set up before the request is sent, because the presenter's callback writes
		// into the adapter.
		initRecyclerView();

		orderNumber = getIntent().getStringExtra("order_number");
		// A missing status extra gives 0, which falls into the default case of the label switch in
		// showDetailData.
		orderStatus = getIntent().getIntExtra("order_status", 0);
		presenter.getOrderDetailData(UserManager.getUserId(), orderNumber);
	}

	@Override
	public void showDetailData(OrderDetailBean bean) {
		// addData appends to the rows already shown rather than replacing them.
		adapter.addData(bean.getProList());
		OrderDetailBean.OrderInfoDetailRespons orderInfo = bean.getOrderInfo();
		// When the order info is null, only the product list is filled and every text view keeps
		// the text from the layout.
		if (orderInfo != null) {
			tvAddressName.setText(CommonUtils.getString(orderInfo.getReceive_name()));
			settlementValuePhone.setText(CommonUtils.getString(orderInfo.getReceive_phone()));
			settlementValueAddress.setText(getString(R.string.receive_address) + CommonUtils.getString(orderInfo.getAddr_content()));
			tvGoodsTotal.setText("¥ " + CommonUtils.getString(orderInfo.getOrder_money()));
			tvFreight.setText("¥ " + CommonUtils.getString(orderInfo.getYun_fee()));
			tvPointsDeduction.setText(CommonUtils.getString(orderInfo.getUse_jf()));
			int payStr = 0;
			// Statuses 1 and 5 show the show_pay_money label; every other value, including the
			// default 0, shows shop_show_pay2.
			switch (orderStatus) {
				case 1:
				case 5:
					payStr = R.string.show_pay_money;
					break;
				default:
					payStr = R.string.shop_show_pay2;
					break;
			}
			payDes.setText(getString(payStr));
			payMoney.setText("¥ " + CommonUtils.getString(orderInfo.getFact_money()));

			// The invoice block is made visible only when an invoice id is present; otherwise its
			// visibility stays as the layout set it.
			if (!CommonUtils.isEmpty(orderInfo.getInvoice_id())) {
				llInvoice.setVisibility(View.VISIBLE);
				// Only an fp_type of exactly "1" picks the nomal string. Null or any other
				// value picks the spec string.
				tvInvoiceType.setText(CommonUtils.getString(getString(("1".equals(orderInfo.getFp_type())) ? R.string.vat_ordinary_invoice_nomal : R.string.vat_ordinary_invoice_spec)));
				tvInvoiceHeader.setText(CommonUtils.getString(orderInfo.getInvoice_title()));
				tvInvoiceRemark.setText(CommonUtils.getString(orderInfo.getInvoice_remark()));
			}

			// These order fields are filled whether or not the order has an invoice.
			tvOrderNumber.setText(CommonUtils.getString(orderInfo.getOrder_number()));
			tvCommitTime.setText(CommonUtils.getString(orderInfo.getCreate_date()));
			tvNote.setText(CommonUtils.getString(orderInfo.getLeave_word()));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_detail;
	}

	@Override
	public OrderDetailPresenter initPresenter() {
		return new OrderDetailPresenter();
	}
}
