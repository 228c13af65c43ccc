/*
 * Reacts to the social-platform authorization callbacks for the login screen. Start shows a
 * loading message. On success it builds the third-party login parameters from the returned uid and
 * the application's push token, then hands them with the avatar URL to
 * LoginPresenter.requestThirdLogin. Authorization failure, cancellation and an exception while
 * building the request each show a toast and hide loading.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.activity.LoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方授权结果监听
 */
class ThirdPartyAuthListener implements UMAuthListener {
    final LoginPresenter presenter;
    final LoginActivity loginActivity;

    ThirdPartyAuthListener(LoginPresenter presenter, LoginActivity loginActivity) {
        this.presenter = presenter;
        this.loginActivity = loginActivity;
    }

    /**
     * @desc 授权开始的回调
     * @param platform 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        presenter.view.showLoading(R.string.get_access_info);
    }

    /**
     * @desc 授权成功的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param data 用户资料返回
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A key missing from the platform's data map yields null, and JSONObject.put with a null
        // value leaves third_id out of the parameters.
        String uid = data.get("uid");
        String headImgUrl = data.get("iconurl");

        try {
            //封装请求参数
            JSONObject params = new JSONObject();
            params.put("third_id", uid);
            params.put("token", BaseApplication.pushToken);
            // For this path, login_type is always the number 2.
            params.put("login_type", 2);
            presenter.requestThirdLogin(params, headImgUrl, loginActivity);
        } catch (Exception e) {
            LogUtils.debug("excetion" + e);
            presenter.view.hideLoading();
            presenter.view.showToast(R.string.response_exception);
        }

    }

    /**
     * @desc 授权失败的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        presenter.view.showToast(R.string.user_access_failed);
        presenter.view.hideLoading();
    }

    /**
     * @desc 授权取消的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        presenter.view.showToast(R.string.user_cancel_access);
        presenter.view.hideLoading();
    }
}
