/*
 * Drives the login screen. It validates account input, sends verification codes, logs in by code,
 * password or WeChat, and runs the 60-tick resend countdown. Checks run in a fixed order and stop
 * at the first failure with a toast from string resources. Only after all checks pass is loading
 * shown and the request started, on the io scheduler with results on the main thread. Observer
 * classes such as SendCodeObserver and LoginResultObserver receive the results and hold this
 * presenter. requestThirdLogin sends its own signed request directly through OkHttp instead of a
 * repository.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.constants.LoginType;
import com.melrivo.app.contract.LoginContract;
import com.melrivo.app.net.error.UnbindError;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LanguageUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.NetUtils;
import com.melrivo.app.utils.SignUtils;
import com.melrivo.app.view.activity.LoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

  private LoginApiImpl loginRepository=new LoginApiImpl();

  /**
   * accountType 1 selects the phone messages and validator, and 2 selects the email ones. With any
   * other value, an empty account returns without a toast, and a non-empty account skips the
   * format checks and goes on to the request.
   */
  @Override public void sendCode(String account, int accountType, int type) {
    if (!NetUtils.isNetworkAvailable(view.getMContext())) {
      view.showToast(view.getMContext().getString(R.string.net_disabled));
      return;
    }
    if (TextUtils.isEmpty(account)) {
      if (accountType == 1) {
        view.showToast(view.getMContext().getString(R.string.phone_number_empty));
      } else if (accountType == 2) {
        view.showToast(view.getMContext().getString(R.string.email_number_empty));
      }
      return;
    }
    if (accountType == 2) {
      if (!CommonUtils.isEmailNumber(account)) {
        view.showToast(view.getMContext().getString(R.string.email_format_error));
        return;
      }
    } else if (accountType == 1) {
      if (!CommonUtils.isPhoneNumber(account)) {
        view.showToast(view.getMContext().getString(R.string.phone_format_error));
        return;
      }
    }

    // The code button is disabled before the request starts so a second tap cannot send another
    // code; nothing in this method re-enables it.
    view.setButtonTimeCountEnalbe(false);
    view.showLoading(view.getMContext().getString(R.string.get_codeing));

    loginRepository.getCode(account, accountType, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SendCodeObserver(this));
  }

  /**
   * The checks run in this order: network, empty account, format only for EMAIL or PHONE (other
   * login types skip it), then empty code. identityType goes both to the request and to
   * LoginResultObserver.
   */
  @Override public void loginByCode(String account, String pwd,LoginType loginType, int identityType) {
    if (!NetUtils.isNetworkAvailable(view.getMContext())) {
      view.showToast(view.getMContext().getString(R.string.net_disabled));
      return;
    }
    if (TextUtils.isEmpty(account)) {
      view.showToast(view.getMContext().getString(R.string.user_login_name_not_allow_empty));
      return;
    }
    if (loginType == LoginType.EMAIL) {
      if (!CommonUtils.isEmailNumber(account)) {
        view.showToast(view.getMContext().getString(R.string.email_format_error));
        return;
      }
    }else if (loginType == LoginType.PHONE) {
      if (!CommonUtils.isPhoneNumber(account)) {
        view.showToast(view.getMContext().getString(R.string.phone_format_error));
        return;
      }
    }
    if (TextUtils.isEmpty(pwd)) {
      view.showToast(view.getMContext().getString(R.string.user_login_code_not_allow_empty));
      return;
    }

    view.showLoading(view.getMContext().getString(R.string.logining));
    loginRepository.loginByCode(account, pwd, identityType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginResultObserver(this,identityType));
  }

  /**
   * Only emptiness is checked here: the account format is not validated, unlike in loginByCode.
   */
  @Override public void loginByPwd(String account, String pwd, int identityType) {
    if (!NetUtils.isNetworkAvailable(view.getMContext())) {
      view.showToast(view.getMContext().getString(R.string.net_disabled));
      return;
    }
    if (TextUtils.isEmpty(account)) {
      view.showToast(view.getMContext().getString(R.string.user_login_name_not_allow_empty));
      return;
    }
    if (TextUtils.isEmpty(pwd)) {
      view.showToast(view.getMContext().getString(R.string.user_login_pwd_not_allow_empty));
      return;
    }

    view.showLoading(view.getMContext().getString(R.string.logining));
    loginRepository.loginByPwd(account, pwd, identityType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoginResultObserver(this,identityType));
  }

  /**
   * Starts WeChat authorization through UMShareAPI; the result goes to ThirdPartyAuthListener,
   * which is given this presenter and the activity.
   */
  @Override public void loginByWEIXIN(final LoginActivity activity) {
    UMShareAPI umShareAPI = UMShareAPI.get(activity);
    umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new ThirdPartyAuthListener(this,activity));

  }

  //第三方登陆
  final void requestThirdLogin(JSONObject jsonObject, String state, LoginActivity mActivity) throws UnsupportedEncodingException {


    // A null language from LanguageUtils falls back to zh.
    String language = LanguageUtils.getLanguage(BaseApplication.appContext) == null ? "zh"
            : LanguageUtils.getLanguage(BaseApplication.appContext);
    String time = SignUtils.getCurrentTimeStamp();

    // The server base comes from the melrivo.server system property, with a built-in default. The
    // sign is an MD5 over the JSON text and the timestamp, and that same JSON text is URL-encoded
    // as UTF-8 for the data parameter. URLEncoder.encode with a charset name declares
    // UnsupportedEncodingException, which this method passes on to its caller.
    String thirdSign_url = System.getProperty("melrivo.server", "https://api.example/taxi/") + "applogin/thirdlogin?time=" + time + "&sign=" + SignUtils.createMd5Sign(jsonObject.toString(), time) + "&data=" + URLEncoder.encode(jsonObject.toString(), "UTF-8");

    // The clientinfo header is a JSON string carrying a device id, an empty token and the language
    // chosen above.
    final Request request = new Request.Builder().url(thirdSign_url).get()
            .addHeader("clientinfo", "{\"devid\":\"YOUR_DEVICE_ID\",\"token\":\"\",\"language\":\""+language+"\"}").build();
    // A new OkHttpClient is built for each call. enqueue runs the request asynchronously, and
    // ThirdPartyLoginCallback receives the response together with the original JSON and state.
    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.newCall(request).enqueue(new ThirdPartyLoginCallback(this,mActivity,jsonObject,state));
  }

  /**
   * interval(0, 1s) emits 0, 1, 2 and so on, starting at once on the computation scheduler.
   * take(60) stops after the 60th value, so ticks 0 to 59 span about 59 seconds. CountdownMapper
   * maps each tick, and observeOn moves delivery to the main thread for CountDownObserver.
   */
  @Override public void downTimer() {
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(60)
        .map(new CountdownMapper(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CountDownObserver(this));
  }

  /**
   * Reads data.user_id from the raw response text carried by an UnbindError. It returns 0 when the
   * text does not parse or has no data object; the exception is printed and not rethrown. optInt
   * also gives 0 when user_id is absent or not numeric. For example, {"data":{"user_id":42}}
   * returns 42.
   */
  public int getUserId(UnbindError unbindError){
    String jsonMsg = unbindError.getResponStr();
    LogUtils.debug(jsonMsg);
    int userId = 0;
    try {
      JSONObject json_data = new JSONObject(jsonMsg);
      JSONObject jsonobject = json_data.getJSONObject("data");
      userId = jsonobject.optInt("user_id");

    } catch (Exception e) {
      e.printStackTrace();
    }
    return userId;
  }

}
