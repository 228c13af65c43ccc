/*
 * A TIMCallBack for ChatPresenter calls whose outcome needs no handling; success and error are
 * both ignored.
 */
package com.melrivo.app.presenter;

import com.tencent.imsdk.TIMCallBack;

class ImCallbackEmpty implements TIMCallBack {

    ImCallbackEmpty(ChatPresenter presenter) {
        this.chatPresenter = presenter;
    }

    private final ChatPresenter chatPresenter;

    /**
     * Errors are dropped with no log and no view update.
     */
    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess() {

    }
}
