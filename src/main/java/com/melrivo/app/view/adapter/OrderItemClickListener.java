package com.melrivo.app.view.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.view.activity.OrderDetailActivity;

/**
 * Opens the order detail fixed at construction. The clicked position is not consulted; the view only supplies the context.
 */
class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final OrderListAdapter adapter;

    final OrderListBean.OrderListDetailRespons detail;

    OrderItemClickListener(OrderListAdapter adapter, OrderListBean.OrderListDetailRespons detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
        // The detail screen reads these two keys, so the names must stay in step with it.
        intent.putExtra("order_number", detail.getOrder_number());//订单编号
        intent.putExtra("order_status", detail.getOrder_state());//订单状态
        view.getContext().startActivity(intent);
    }
}
