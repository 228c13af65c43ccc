/*
 * Changes a requirement's status and loads its detail. Both calls send dataId to identify the
 * requirement. The detail call also sends demand_tickling_id and logs its body through LogUtils.d
 * before the request.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RequirementDetailBean;
import com.melrivo.app.contract.RequirementDetailContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

public class RequirementDetailApi implements RequirementDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<String>> changeRequirementStatus(int state, String dataId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataId",dataId);
        // state is sent as the integer demand_sta with no range check.
        jsonObject.put("demand_sta",state);
        return RetrofitManager.getInstance()
                .getService()
                .changeRequirementStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<RequirementDetailBean>> getRequirementDetail(String dataId, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataId",dataId);
        // An empty userId, as judged by CommonUtils.isEmpty, is replaced with "0". For userId ""
        // the body carries demand_tickling_id "0"; for "42" it carries "42".
        jsonObject.put("demand_tickling_id", CommonUtils.isEmpty(userId) ? "0" : userId);
        LogUtils.d(jsonObject.toString());
        return RetrofitManager.getInstance()
                .getService()
                .getRequirementDetail(jsonObject.toString());
    }
}
