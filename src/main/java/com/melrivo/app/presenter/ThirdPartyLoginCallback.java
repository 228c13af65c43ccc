/*
 * OkHttp callback for a third-party login request from LoginPresenter. Both callbacks move onto
 * the login activity's UI thread. A transport failure toasts a generic error. A response body is
 * parsed and routed by its state field to the bind-account, main or fill-in screen, or to a
 * failure toast. The auth parameters and avatar URL given at construction are kept so the bind and
 * fill-in screens receive them.
 */
package com.melrivo.app.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.activity.BindUserActivity;
import com.melrivo.app.view.activity.FillInformationActivity;
import com.melrivo.app.view.activity.LoginActivity;
import com.melrivo.app.view.activity.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 三方请求回调
 */
class ThirdPartyLoginCallback implements Callback {
    final LoginPresenter presenter;
    final LoginActivity loginActivity;
    final JSONObject thirdPartyParams;
    final String headImgUrl;

    ThirdPartyLoginCallback(LoginPresenter presenter, LoginActivity loginActivity, JSONObject thirdPartyParams, String headImgUrl) {
        this.presenter = presenter;
        this.loginActivity = loginActivity;
        this.thirdPartyParams = thirdPartyParams;
        this.headImgUrl = headImgUrl;
    }

    /** OkHttp calls back on its own thread; the screen is touched on the main thread only. */
    @Override
    public void onFailure(Call call, IOException e) {
        loginActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.view.hideLoading();
                presenter.view.showToast(R.string.response_exception);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread, because string() does blocking I/O and
        // consumes the body; only the resulting text is posted to the UI thread.
        final String responseInfo = response.body().string();
        loginActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onAnswer(responseInfo);
            }
        });
    }

    /**
     * Runs on the UI thread and hides loading before parsing. It then dispatches on state, which
     * optInt reads as 0 when the field is absent, so a missing state falls through to the failure
     * toast.
     */
    private void onAnswer(String responseInfo) {
        presenter.view.hideLoading();
        LogUtils.debug("responseInfo" + responseInfo);
        try {
            JSONObject jsonObject = new JSONObject(responseInfo);
            int state = jsonObject.optInt("state");
            // -10：三方账号未绑定，1：登录成功，-2：未填写资料
            if (state == -10) {
                Intent intent = new Intent(loginActivity, BindUserActivity.class);
                // getString turns a numeric login_type into text and throws when a key is absent,
                // which lands in the catch below.
                intent.putExtra("third_id", thirdPartyParams.getString("third_id"));
                intent.putExtra("login_type", thirdPartyParams.getString("login_type"));
                intent.putExtra("headimgurl", headImgUrl);
                presenter.view.startOtherActivity(intent);
            } else if (state == 1) {
                // The user record sits two levels down, at data.data. It is saved as JSON text,
                // and its user_type becomes the stored role.
                JSONObject dataJson = jsonObject.getJSONObject("data").getJSONObject("data");
                UserManager.saveUserInfo(dataJson.toString());
                int roleType = dataJson.getInt("user_type");
                Intent intent = new Intent(loginActivity, MainActivity.class);
                // This is the same "taxi_sp" and "role_type" preference that LoginResultObserver
                // writes for account logins.
                SPUtils.getInstance("taxi_sp").put("role_type", roleType);
                presenter.view.startOtherActivity(intent);
            } else if (state == -2) {
                // optInt yields 0 if user_id is absent, and that 0 is still sent to the fill-in
                // screen.
                int userId = jsonObject.getJSONObject("data").optInt("user_id");
                Intent intent = new Intent(loginActivity, FillInformationActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("startFrom", 1);
                intent.putExtra("headimgurl", headImgUrl);
                presenter.view.startOtherActivity(intent);
            } else {
                presenter.view.showToast(R.string.login_failed);
            }
        } catch (Exception e) {
            // A malformed body or missing field prints the stack trace and shows a toast; loading
            // was already hidden.
            e.printStackTrace();
            presenter.view.showToast(R.string.response_exception);
        }
        // The body is logged a second time after handling, whatever branch ran.
        LogUtils.debug(responseInfo);
    }
}
