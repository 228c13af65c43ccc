/*
 * Binds the home feed, mixing three row kinds: news rows with text and a cover image, a
 * horizontally scrolling strip of introductions, and section titles with a more link. The strip
 * row builds a nested adapter from the item's list on every bind and gives it a child-click
 * listener built from this adapter and that list.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.HomeMultipleItem;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.SpaceItemDecoration;
import com.melrivo.app.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {
    final Context context;

    public HomeMultipleItemAdapter(List<HomeMultipleItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(HomeMultipleItem.IMG_TEXT, R.layout.item_home_img_text);
        addItemType(HomeMultipleItem.RECYCLE_VIEW, R.layout.item_home_recycler_view);
        addItemType(HomeMultipleItem.MORE_TITLE, R.layout.item_home_more_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // Switches on the holder's view type, which the superclass sets from the item type
        // registered in the constructor.
        switch (helper.getItemViewType()) {
            case HomeMultipleItem.IMG_TEXT:
                // The label view is hidden when the label name is empty.
                helper.setText(R.id.tv_title, CommonUtils.getString(item.getNewsTitle()))
                        .setText(R.id.tv_home_item_remark,CommonUtils.getString(item.getNewsRemark()))
                        .setText(R.id.tv_item_home_date, TimeUtils.getDateByTimeStr(item.getCreateDate()))
                        .setText(R.id.tv_lable,CommonUtils.getString(item.getLableName()))
                        .setGone(R.id.tv_lable,!CommonUtils.isEmpty(item.getLableName()));
                String img = item.getImgPath();
                // Only the first of several comma-separated paths is shown, so "a.jpg,b.jpg" loads
                // "a.jpg"; a null or single path goes to Glide unchanged.
                if (img!=null&&img.contains(",")){
                    String[] imgs=img.split(",");
                    img=imgs[0];
                }
                RoundedImageView rimg_tv_home_item = helper.getView(R.id.rimg_tv_home_item);
                GlideUtil.with(context,img,rimg_tv_home_item);
                break;

            case HomeMultipleItem.RECYCLE_VIEW:
                // The nested RecyclerView itself is registered as a child-click target.
                helper.addOnClickListener(R.id.btn_recycler_view);
                RecyclerView recyclerView = helper.getView(R.id.btn_recycler_view);
                List<HomeMultipleItem.IntroductionHome> list = item.getList();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(mLayoutManager);
                // The holder's RecyclerView is reused, so the 8 dp spacing is added only once;
                // otherwise each bind would stack another decoration and widen the gaps. The
                // layout manager and adapter are simply replaced on each bind.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.getPxByDp(8)));

                ItemHomeAdapter adapter = new ItemHomeAdapter(list);
                adapter.setOnItemChildClickListener(new HomeItemChildClickListener(this,list));
                recyclerView.setAdapter(adapter);
                break;

            case HomeMultipleItem.MORE_TITLE:
                helper.setText(R.id.tv_type,CommonUtils.getString(item.getNewsTitle()));
                // Only the more link is a child-click target in title rows.
                helper.addOnClickListener(R.id.tv_more);
                break;

        }
    }
}
