// Stand-in for SmartRefreshLayout 1.x (api.RefreshHeader): the view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called once the app reports the end of the refresh or load, before the view slides away. */
    void onFinish(RefreshLayout refreshLayout, boolean success);
}
