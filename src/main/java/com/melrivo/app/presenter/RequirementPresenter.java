/*
 * Presenter for the requirement publishing form. It fetches the region list, and it validates and
 * then submits a new requirement through RequirementReleaseApi. Validation runs field by field in
 * form order and stops at the first failure with a resource toast. Only a fully valid form shows
 * the submitting indicator and starts the request. Region results go to RegionObserver and the
 * submit result to ReleaseObserver, both on the main thread.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.RequirementReleaseApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ReleaseRequirementContract;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;
import com.melrivo.app.utils.DateTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequirementPresenter extends BasePresenter<ReleaseRequirementContract.View2> implements ReleaseRequirementContract.Presenter {
    /**
     * Created once in the constructor and used by both the region and the submit requests.
     */
    private final RequirementReleaseApi requirementRepository;

    public RequirementPresenter() {
        requirementRepository = new RequirementReleaseApi();
    }

    /**
     * When offline, this shows a net_disabled toast rather than an error page, and it skips the
     * loading indicator.
     */
    @Override
    public void getRegion() {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        view.showLoading(R.string.loading);
        requirementRepository.getRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionObserver(this));
    }

    @Override
    public void releaseRequirement(String requirementTitle,String planStartDate, String planEndDate, String email,String phoneNo,
                                   String address,int regionId,int subRegionId) {
        // No network check runs before validation here; the checks start with the title.
        if (TextUtils.isEmpty(requirementTitle)){
            view.showToast(R.string.hint_please_input_title);
            return;
        }
        if (TextUtils.isEmpty(planStartDate)){
            view.showToast(R.string.hint_select_plan_start_date);
            return;
        }
        if (TextUtils.isEmpty(planEndDate)){
            view.showToast(R.string.hint_select_plan_end_date);
            return;
        }
        // Both dates are parsed with the yyyy-MM-dd pattern and compared as numbers. Equal start
        // and end dates pass; only a start strictly later than the end is rejected.
        if (DateTimeUtils.stringToLong(planStartDate, "yyyy-MM-dd")> DateTimeUtils.stringToLong(planEndDate,"yyyy-MM-dd")){
            view.showToast(R.string.enddate_less_enddate);
            return;
        }
        if(TextUtils.isEmpty(email)){
            view.showToast(R.string.hint_please_input_email_address);
            return;
        }
        if(!CommonUtils.isEmailNumber(email)){
            view.showToast(R.string.email_format_error);
            return;
        }
        if (TextUtils.isEmpty(phoneNo)) {
            view.showToast(R.string.please_input_phone_number);
            return;
        }

        if (!CommonUtils.isPhoneNumber(phoneNo)) {
            view.showToast(R.string.phone_format_error);
            return;
        }
        // The region is rejected only when both ids are 0. A subRegionId of 0 with a nonzero
        // regionId passes, and so does the reverse.
        if (regionId==0&&subRegionId==0){
            view.showToast(R.string.region_address_hint);
            return;
        }

        view.showLoading(R.string.submitting);
        // address is sent without any check, so it may be empty or null.
        requirementRepository.releaseRequirement(requirementTitle,planStartDate, planEndDate, email,phoneNo,
                address,regionId,subRegionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReleaseObserver(this));
    }


}
