/*
 * Fetches the splash screen data by posting a literal empty JSON object through the shared
 * Retrofit service. No input is needed and nothing is kept.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.SplashInfo;
import com.melrivo.app.contract.SplashContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class SplashRequests implements SplashContract.Model {

    @Override
    public Observable<BaseGenericResult<SplashInfo>> getSplashData() {
        return RetrofitManager.getInstance().getService().getSplash("{}");
    }
}
