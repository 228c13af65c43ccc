/*
 * Drives the account-binding screen: it checks the entered phone number or email, requests a
 * verification code, runs a 60-step resend countdown and submits the bind request. Each network
 * call runs on the io scheduler and delivers its result on the main thread to a helper observer
 * that holds this presenter and calls back into its view field. Each observer passes its
 * disposable to addSubscription from onSubscribe. A successful code request calls downTimer from
 * GetCodeObserver, and BindUserObserver uses getUserId to decode an UnbindError.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.UserBindRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.BindUserContract;
import com.melrivo.app.net.error.UnbindError;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.NetUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<BindUserContract.View2>
        implements BindUserContract.Presenter {
    /**
     * One request helper per presenter, used by both bindUser and getCode.
     */
    private final UserBindRequests repository = new UserBindRequests();

    @Override
    public void bindUser(String pcontent, String acount, String unionIdTel, String unionIdEml, String avatar, String usNme, int accountType) {
        // The connection is checked before any input check, so an offline user sees only the
        // network toast, even with an empty account.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        // For an empty account, accountType 1 shows the phone message and 2 the email message; any
        // other value returns with no toast.
        if (TextUtils.isEmpty(acount)) {
            if (accountType == 1) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            } else if (accountType == 2) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }
            return;
        }
        // Format is checked only for types 1 and 2; any other accountType skips validation and
        // goes straight to the request.
        if (accountType == 2) {
            if (!CommonUtils.isEmailNumber(acount)) {
                view.showToast(view.getMContext().getString(R.string.email_format_error));
                return;
            }
        } else if (accountType == 1) {
            if (!CommonUtils.isPhoneNumber(acount)) {
                view.showToast(view.getMContext().getString(R.string.phone_format_error));
                return;
            }
        }
        // BindUserObserver hides this indicator in both onComplete and onError.
        view.showLoading(view.getMContext().getString(R.string.binding));

        repository.bindUser(pcontent, acount, unionIdTel, unionIdEml, avatar, usNme, accountType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindUserObserver(this));
    }

    @Override
    public void downTimer() {
        // Emits 0, 1, ..., 59, one second apart and starting at once; BindUserCountdownMapper
        // turns these into 60 down to 1, so the view sees 60 first and 1 last, then resetDownTimer
        // on completion. interval runs on the computation scheduler by default, so observeOn moves
        // the updates to the main thread.
        Observable.interval(0, 1,
                TimeUnit.SECONDS).take(60).
                map(new BindUserCountdownMapper(this)).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BindUserDownTimerObserver(this));
    }

    @Override
    public void getCode(String phoneNumber, int accountType, int reqTyp) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            if (accountType == 1) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            } else if (accountType == 2) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }
            return;
        }

        if (accountType == 2) {
            if (!CommonUtils.isEmailNumber(phoneNumber)) {
                view.showToast(view.getMContext().getString(R.string.email_format_error));
                return;
            }
        } else if (accountType == 1) {
            if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                view.showToast(view.getMContext().getString(R.string.phone_format_error));
                return;
            }
        }
        // The button is disabled before the request; GetCodeObserver enables it again when the
        // request fails or returns no data.
        view.setButtonTimeCountEnalbe(false);
        view.showLoading(view.getMContext().getString(R.string.get_codeing));

        // phoneNumber goes to the observer so the view receives the code together with the account
        // it was sent to.
        repository.getCode(phoneNumber, accountType, reqTyp).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCodeObserver(this, phoneNumber));
    }

    // Reads data.user_id from the error response; 0 if it cannot be parsed
    public int getUserId(UnbindError unbindError) {
        String erroJson = unbindError.getResponStr();
        LogUtils.d(erroJson);
        int userId = 0;
        try {
            JSONObject jsonObject = new JSONObject(erroJson);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            // optInt also yields 0 when user_id is missing or not numeric, the same value that is
            // returned after an exception.
            userId = jsonObject1.optInt("user_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }
}
