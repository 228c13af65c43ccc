/*
 * Handles a click on a child view of a list row in three steps. It marks the matching entry in the
 * shared items list with status 1 and opens NewsDetailsActivity for the clicked entry. It then
 * schedules a ResetStatusTask, which sets every entry's status back to 0 after 20 ms. That task
 * reads the items list through this listener, so the list must hold only IntroductionHome entries
 * for either cast to succeed.
 */
package com.melrivo.app.view.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.bean.HomeMultipleItem;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;

import java.util.List;

/**
 * 首页Item 事件
 */
class HomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final List items;
    final HomeMultipleItemAdapter adapter;

    HomeItemChildClickListener(HomeMultipleItemAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeMultipleItem.IntroductionHome data = (HomeMultipleItem.IntroductionHome) adapter.getData().get(position); //获取点击的数据
        for (Object temp : items) {
            HomeMultipleItem.IntroductionHome item1 = (HomeMultipleItem.IntroductionHome) temp;
            // Entries are matched by id rather than by position; only the first entry with the
            // clicked id is marked, and the loop stops there.
            if (data.getId() == item1.getId()) {
                item1.setStatus(1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        //加载H5页面
        String baseNewsUrl = "http://app.example/taxi/appnews/";
        String urlId = data.getId() + "";
        String newsUrl = data.getNewsUrl();
        Intent intent = new Intent(this.adapter.context, NewsDetailsActivity.class);
        intent.putExtra("news_url", CommonUtils.getNewsUrl(baseNewsUrl + urlId, newsUrl));
        intent.putExtra("news_id", data.getId());
        intent.putExtra("news_type", 1);//首页的资讯类型新闻 1
        this.adapter.context.startActivity(intent);
        view.postDelayed(new ResetStatusTask(this, adapter), 20);
    }
}
