/*
 * Binds home-page introduction cards with a title and content, styled by the item's status. Status
 * 0 gives a white card with theme-coloured text; any other status inverts this to a red card with
 * white text. Colours are read through the application-wide context.
 */
package com.melrivo.app.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.bean.HomeMultipleItem;

import java.util.List;

public class ItemHomeAdapter extends BaseQuickAdapter<HomeMultipleItem.IntroductionHome, BaseViewHolder> {


    public ItemHomeAdapter(List<HomeMultipleItem.IntroductionHome> data) {
        super(R.layout.item_home_recycler_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem.IntroductionHome item) {
        View llItemHomeRecyclerViewItem = helper.getView(R.id.ll_item_home_recycler_view_item);
        TextView tvItemRecyclerViewItemTitle = helper.getView(R.id.tv_item_recycler_view_item_title);
        TextView tvItemRecyclerViewItemContent = helper.getView(R.id.tv_item_recycler_view_item_content);

        // Both branches set all three colours, so a recycled row never keeps the previous item's
        // styling.
        if (item.getStatus() == 0) {
            llItemHomeRecyclerViewItem.setBackgroundColor(BaseApplication.appContext.getResources().getColor(R.color.white));
            tvItemRecyclerViewItemTitle.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.tab_color));
            tvItemRecyclerViewItemContent.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.item_text_red));
        } else {
            llItemHomeRecyclerViewItem.setBackgroundColor(BaseApplication.appContext.getResources().getColor(R.color.item_text_red));
            tvItemRecyclerViewItemTitle.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.white));
            tvItemRecyclerViewItemContent.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.white));
        }

        // Title and content are set as given, without the null-to-text conversion the other
        // adapters apply.
        helper.setText(R.id.tv_item_recycler_view_item_title, item.getNewsTitle())
                .setText(R.id.tv_item_recycler_view_item_content, item.getNewsRemark());

        // Taps on the card are delivered to the adapter's item-child-click listener, not to the
        // plain item-click listener.
        helper.addOnClickListener(R.id.cv_item_recycler_view);
    }

}
