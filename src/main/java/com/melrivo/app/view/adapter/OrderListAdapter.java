/*
 * Binds each order to one row. It fills a nested list with the order's products, shows the order
 * number and amount, and picks a status label and the visible action buttons from the integer
 * order state. Taps on the four action buttons go through addOnClickListener to the child-click
 * listener the owning screen sets on this adapter. Taps on a product row go to an
 * OrderItemClickListener built from this adapter and the order.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.OrderListDetailRespons, BaseViewHolder> {
    public OrderListAdapter(@Nullable List<OrderListBean.OrderListDetailRespons> data) {
        super(R.layout.adapter_orderlist, data);
    }


    /**
     * BaseQuickAdapter calls this on every bind of a recycled row, so each view it touches may
     * still hold what the previous order put there.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderListDetailRespons item) {
        List<OrderListBean.OrderListDetailRespons.ProListDetailRespons> proList = item.getProList();
        // Only an order with at least one product gets a fresh OrderItemAdapter and
        // LinearLayoutManager set on the nested RecyclerView, so that list shows this order's
        // products.
        if (proList != null && proList.size() > 0) {
            RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
            OrderItemAdapter shopAdapter = new OrderItemAdapter(proList);
            shopAdapter.setOnItemClickListener(new OrderItemClickListener(this, item));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(shopAdapter);
        }
        // All four action buttons are registered for child clicks on every bind, whatever the
        // state; the state branches below only decide which of them are visible.
        helper.setText(R.id.order_number_tv, mContext.getString(R.string.ordernum) + CommonUtils.getString(item.getOrder_number()))
                .addOnClickListener(R.id.cancel_order_btn)
                .addOnClickListener(R.id.immediate_payment_btn)
                .addOnClickListener(R.id.del_order_btn)
                .addOnClickListener(R.id.confirm_receipt_btn);
        // In this library setGone(id, true) makes a view visible and false makes it gone. State 1
        // shows cancel and pay; states 2 and 4 hide all four buttons; state 3 shows only confirm
        // receipt; state 5 shows only delete.
        if (item.getOrder_state() == 1) {
            // States 1 and 5 prefix fact_money with show_pay_money, while states 2, 3 and 4 use
            // shop_show_pay2.
            helper.setText(R.id.amount_payable_tv, mContext.getString(R.string.show_pay_money) + CommonUtils.getString(item.getFact_money()));
            helper.setText(R.id.order_state_tv, mContext.getString(R.string.order_to_be_delivered))
                    .setGone(R.id.cancel_order_btn, true).setGone(R.id.immediate_payment_btn, true)
                    .setGone(R.id.del_order_btn, false)
                    .setGone(R.id.confirm_receipt_btn, false);
        } else if (item.getOrder_state() == 2) {
            helper.setText(R.id.amount_payable_tv, mContext.getString(R.string.shop_show_pay2) + CommonUtils.getString(item.getFact_money()));
            helper.setText(R.id.order_state_tv, mContext.getString(R.string.order_to_be_ship))
                    .setGone(R.id.cancel_order_btn, false).setGone(R.id.immediate_payment_btn, false)
                    .setGone(R.id.del_order_btn, false)
                    .setGone(R.id.confirm_receipt_btn, false);
        } else if (item.getOrder_state() == 3) {
            helper.setText(R.id.amount_payable_tv, mContext.getString(R.string.shop_show_pay2) + CommonUtils.getString(item.getFact_money()));
            helper.setText(R.id.order_state_tv, mContext.getString(R.string.order_to_be_receipt))
                    .setGone(R.id.cancel_order_btn, false).setGone(R.id.immediate_payment_btn, false)
                    .setGone(R.id.del_order_btn, false)
                    .setGone(R.id.confirm_receipt_btn, true);
        } else if (item.getOrder_state() == 4) {
            helper.setText(R.id.amount_payable_tv, mContext.getString(R.string.shop_show_pay2) + CommonUtils.getString(item.getFact_money()));
            helper.setText(R.id.order_state_tv, mContext.getString(R.string.order_finish))
                    .setGone(R.id.cancel_order_btn, false).setGone(R.id.immediate_payment_btn, false)
                    .setGone(R.id.del_order_btn, false)
                    .setGone(R.id.confirm_receipt_btn, false);
        } else if (item.getOrder_state() == 5) {
            helper.setText(R.id.amount_payable_tv, mContext.getString(R.string.show_pay_money) + CommonUtils.getString(item.getFact_money()));
            helper.setText(R.id.order_state_tv, mContext.getString(R.string.order_cancel))
                    .setGone(R.id.cancel_order_btn, false).setGone(R.id.immediate_payment_btn, false)
                    .setGone(R.id.del_order_btn, true)
                    .setGone(R.id.confirm_receipt_btn, false);
        }
    }
}
