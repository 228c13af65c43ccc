// Stand-in for SmartRefreshLayout 1.x (api.RefreshFooter): the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called once the app reports the end of the refresh or load, before the view slides away. */
    void onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows or clears the "no more data" state; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
