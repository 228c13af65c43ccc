/*
 * Ends a voice file download started by ProfileMessageCallBack: success is logged and errors are
 * ignored.
 */
package com.melrivo.app.utils;

import com.tencent.imsdk.TIMCallBack;

class VoiceSaveCallBack implements TIMCallBack {
    final ProfileMessageCallBack owner;

    VoiceSaveCallBack(ProfileMessageCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess() {
        LogUtils.debug("语音保存成功");
    }
}
