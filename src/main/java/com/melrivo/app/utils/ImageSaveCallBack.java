/*
 * Reports the end of a thumbnail download started by ProfileMessageCallBack: success is logged and
 * errors are dropped.
 */
package com.melrivo.app.utils;

import com.tencent.imsdk.TIMCallBack;

class ImageSaveCallBack implements TIMCallBack {
    final ProfileMessageCallBack owner;

    ImageSaveCallBack(ProfileMessageCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess() {
        LogUtils.debug("图片保存成功");
    }
}
