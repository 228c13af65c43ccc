/*
 * Lists the current user's receiving addresses and lets them be added, edited, deleted or picked.
 * initViews sets up the recycler and the add button. loadAddressList then clears the adapter and
 * asks the presenter for the list, which comes back through receiceAddressData or
 * showRecyclerViewEmpty. Add and edit open AddAndEditAddressActivity for a result, and any
 * RESULT_OK return reloads the list, as does updateUI. Tapping a row returns that address to the
 * caller in the address_select extra and closes the screen.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.AddressListContract;
import com.melrivo.app.presenter.AddressListPresenter;
import com.melrivo.app.view.adapter.AddressListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */

public class AddressListActivity extends BaseMvpActivity<AddressListContract.View2, AddressListPresenter>
		implements AddressListContract.View2, BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

	@BindView(R.id.address_list_recycler)
	RecyclerView addressListRecycler;
	@BindView(R.id.rl_content)
	RelativeLayout relativeLayout;
	@BindView(R.id.address_add_newaddress)
	Button btnAddAddress;
	/**
	 * Request codes for the add and edit screens. onActivityResult does not check them, so both
	 * lead to the same reload.
	 */
	public final static int REQUEST_ADD_ADDRESS = 202;
	public final static int REQUEST_EDIT_ADDRESS = 203;
	/**
	 * The adapter is built over this list; receiceAddressData swaps in new rows with setNewData.
	 */
	private List<AddressListBean.DataDetailRespons> addresses = new ArrayList<>();
	private AddressListAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.aty_address_list;
	}

	@Override
	public Context getMContext() {
		return this;
	}

	@Override
	public AddressListPresenter initPresenter() {
		return new AddressListPresenter();
	}

	private void initRecycler() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		addressListRecycler.setLayoutManager(manager);
		adapter = new AddressListAdapter(addresses);
		addressListRecycler.setAdapter(adapter);
		adapter.setOnItemChildClickListener(this);
		adapter.setOnItemClickListener(this);
	}

	private void loadAddressList() {
		// Emptying the adapter first hides the old rows while the new request is pending.
		if (adapter != null) {
			adapter.getData().clear();
			adapter.notifyDataSetChanged();
		}
		presenter.getAddressList(UserManager.getUserId());
	}

	private void initView() {
		setLeftBackView();
		setCenterTitleName(getString(R.string.receive_address2));
		initRecycler();
		btnAddAddress.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		initView();
		loadAddressList();
	}


	@Override
	public void receiceAddressData(List<AddressListBean.DataDetailRespons> data) {
		// Removes an error page left by showErrorViewPage before the new rows are shown.
		hideErrorViews();
		adapter.setNewData(data);
	}

	@Override
	public void updateUI() {

		loadAddressList();
	}

	@Override
	public void hideLoading() {
		baseHideLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any successful return, whatever its request code, requests the list again; a cancelled
		// screen leaves it as it is.
		if (resultCode == RESULT_OK) {
			loadAddressList();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.address_add_newaddress:
				Intent intent = new Intent(this, AddAndEditAddressActivity.class);
				intent.putExtra("is_add", true);
				startActivityForResult(intent, REQUEST_ADD_ADDRESS);
				break;
			// Error-page reload: hides the error views and requests the list again.
			case R.id.btn_err_reload:
				hideErrorViews();
				loadAddressList();
				break;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		AddressListBean.DataDetailRespons addressBean =
				(AddressListBean.DataDetailRespons) adapter.getData().get(position);
		// This holds the tapped row's id and is used for both delete and edit.
		String defaultAddressId = addressBean.getId();
		switch (view.getId()) {
			case R.id.address_list_delete:
				presenter.delAddress(defaultAddressId, UserManager.getUserId());
				break;

			case R.id.address_list_edit:
				Intent intent = new Intent(this, AddAndEditAddressActivity.class);
				intent.putExtra("is_add", false);
				// Concatenating with an empty string sends the id as text; a null id becomes the
				// text "null", not a null extra.
				intent.putExtra("data_id", "" + defaultAddressId);
				startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		List<AddressListBean.DataDetailRespons> datas = adapter.getData();
		Intent intent = new Intent(this, ConfirmOrderActivity.class);
		// The row is cast to Serializable for the extra, so DataDetailRespons must implement it or
		// the cast throws ClassCastException.
		intent.putExtra("address_select", (Serializable) datas.get(position));
		// The intent only carries the result back to the caller; setResult does not start
		// ConfirmOrderActivity.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void showErrorViewPage(int errCode) {
		switchErrorStateWithLayout(errCode, this, relativeLayout);
	}

	@Override
	public void showLoading(String msg) {
		baseShowLoading(msg);
	}

	@Override
	public void showToast(String msg) {
		baseShowToast(msg);
	}

	@Override
	public void showRecyclerViewEmpty() {
		setEmptyView(adapter, addressListRecycler);
	}

	@Override
	public void showLoading(int msgId) {
		baseShowLoading(getString(msgId));
	}

	@Override
	public void showToast(int msgId) {
		baseShowToast(getString(msgId));
	}

}
