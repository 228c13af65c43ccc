/*
 * Lists product attributes in a two-column grid and closes from its dismiss view. The constructor
 * sets up the grid right after super(context). bindViews is the only place recyclerView is
 * assigned, so it must already have run by then; bindListeners attaches the dismiss listener.
 */
package com.melrivo.app.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivo.app.R;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.view.adapter.ParameterPopuWindowAdapter;

import java.util.List;

public class ParameterPopup extends BasePopupWindow {
    RecyclerView recyclerView;
    private View dismissView;
    private ParameterPopuWindowAdapter adapter;
    private final Context context;

    public ParameterPopup(Context context, List<ShopDetailBean.ProductAttrDetailRespons> attrList) {
        super(context);
        this.context = context;

        // With two spans, ParameterGridItemDecoration sees a span index of 0 or 1 for each cell.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new ParameterGridItemDecoration(this));
        adapter = new ParameterPopuWindowAdapter(attrList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void bindViews(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view_parameter);
        dismissView = contentView.findViewById(R.id.img_dismiss);
    }

    @Override
    protected void bindListeners() {
        dismissView.setOnClickListener(new ParameterDismissClickListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.popuwindow_show_parameter;
    }


}
