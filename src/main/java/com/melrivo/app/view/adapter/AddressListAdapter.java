/*
 * Binds saved delivery addresses as rows of receiver, full address and phone, and registers the
 * edit and delete buttons as child-click targets so the owning screen can handle them through the
 * adapter's child-click listener.
 */
package com.melrivo.app.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataDetailRespons, BaseViewHolder> {

    public AddressListAdapter(List<AddressListBean.DataDetailRespons> data) {
        super(R.layout.item_address_list_ada, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataDetailRespons item) {
        // Each label is a string resource prepended to the value; the address parts are joined
        // without separators, so province "P", city "C", area "A" and detail "5 Road" give the
        // address label followed by "PCA5 Road".
        helper.setText(R.id.address_list_name, BaseApplication.appContext.getString(R.string.settlement_receive) + CommonUtils.getString(item.getReceive_name()))
                .setText(R.id.address_list_address, mContext.getString(R.string.receive_address)
                        + CommonUtils.getString(item.getProvince_name())
                        + CommonUtils.getString(item.getCity_name())
                        + CommonUtils.getString(item.getArea_name())
                        + CommonUtils.getString(item.getAddress_content()))
                .setText(R.id.address_list_phone, item.getReceive_phone());
        helper.addOnClickListener(R.id.address_list_edit);
        helper.addOnClickListener(R.id.address_list_delete);
    }
}
