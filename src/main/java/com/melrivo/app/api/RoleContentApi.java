/*
 * Fetches role content with no parameters: it calls the service's getRoleMessage with null as its
 * body argument and returns the Observable.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RoleContentBean;
import com.melrivo.app.contract.RoleContentContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class RoleContentApi implements RoleContentContract.Model {
    @Override
    public Observable<BaseGenericResult<RoleContentBean>> getRoleContent() {
        return RetrofitManager.getInstance()
                .getService()
                .getRoleMessage(null);
    }
}
