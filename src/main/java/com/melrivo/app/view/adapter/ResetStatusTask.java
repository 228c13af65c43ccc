/*
 * Runnable posted after a row click: it sets the status of every entry in the listener's items
 * list to 0, then refreshes the adapter so the rows redraw.
 */
package com.melrivo.app.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.bean.HomeMultipleItem;

import java.util.List;

class ResetStatusTask implements Runnable {

    final HomeItemChildClickListener parent;
    final BaseQuickAdapter adapter;

    ResetStatusTask(HomeItemChildClickListener parent, BaseQuickAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // This is an unchecked cast, so every element must be an IntroductionHome.
        for (HomeMultipleItem.IntroductionHome item1 : (List<HomeMultipleItem.IntroductionHome>) parent.items) {
            item1.setStatus(0);
        }
        adapter.notifyDataSetChanged();
    }
}
