/*
 * Validates a feedback form and submits it. The checks run in a fixed order: network, user name,
 * phone presence, phone format, then content. The first check that fails shows its toast and
 * stops, so each attempt shows at most one message. Once all pass, loading is shown with the
 * submitting text, and the request runs on io with the result delivered on the main thread to
 * SubmitObserver.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.SuggestionContract;
import com.melrivo.app.api.SuggestionRequests;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuggestionPresenter extends BasePresenter<SuggestionContract.View2> implements SuggestionContract.Presenter {

    private final SuggestionRequests model;

    public SuggestionPresenter() {
        model = new SuggestionRequests();
    }

    @Override
    public void saveSuggestions(String userName, String phone, String content, String imgUrls) {
        if (!NetUtils.isNetworkAvailable(view.getMContext()))
        {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        if (TextUtils.isEmpty(userName))
        {
            view.showToast(view.getMContext().getString(R.string.user_login_name_not_allow_empty));
            return;
        }

        if (TextUtils.isEmpty(phone))
        {
            view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            return;
        }

        // The format is checked only after the empty check, so an empty phone gets
        // phone_number_empty rather than phone_format_error.
        if (!CommonUtils.isPhoneNumber(phone))
        {
            view.showToast(view.getMContext().getString(R.string.phone_format_error));
            return;
        }

        if (TextUtils.isEmpty(content))
        {
            view.showToast(view.getMContext().getString(R.string.suggestions_not_allow_empty));
            return;
        }

        // Passes the resolved string rather than the resource id the other presenters use.
        view.showLoading(view.getMContext().getString(R.string.submitting));

        // imgUrls is not validated and is sent as given, so an empty or null value still submits.
        model.saveSuggestions(userName, phone, content, imgUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitObserver(this));
    }
}
