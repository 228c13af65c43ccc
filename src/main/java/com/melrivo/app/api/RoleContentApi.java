package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RoleContentBean;
import com.melrivo.app.contract.RoleContentContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.A;

public class RoleContentApi implements RoleContentContract.Model {
    @Override
    public A<BaseGenericResult<RoleContentBean>> getRoleContent() {
        // No body is built. null is passed as the request string.
        return RetrofitManager.getInstance()
                .getService()
                .getRoleMessage(null);
    }
}
