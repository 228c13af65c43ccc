/*
 * Publishes a new requirement and fetches region data as a RegionBean. releaseRequirement sends
 * the caller's fields plus the user id read from UserManager. getRegion sends an empty JSON
 * object.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RegionBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ReleaseRequirementContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class RequirementReleaseApi implements ReleaseRequirementContract.Model{
    @Override
    public Observable<BaseGenericResult<StringDataBean>> releaseRequirement(String demand_title, String startTime,
                                                                   String endTime, String demand_email,
                                                                   String demand_phone, String demand_content,
                                                                   int countryId,int provinceId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("demand_title",demand_title);
        jsonObject.put("start_time",startTime);
        jsonObject.put("end_time",endTime);
        jsonObject.put("demand_email",demand_email);
        jsonObject.put("demand_phone",demand_phone);
        jsonObject.put("demand_content",demand_content);
        // The user id comes from UserManager at call time, not from a parameter, so the body holds
        // whatever getUserId returns at that moment.
        jsonObject.put("user_id", UserManager.getUserId());
        jsonObject.put("country_id",countryId);
        jsonObject.put("province_id",provinceId);
        return RetrofitManager.getInstance()
                .getService()
                .releaseRequirement(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<RegionBean>> getRegion() {
        JSONObject jsonObject = new JSONObject();
        // No filters are sent. The body is the empty object {} rather than null, so the service
        // receives a JSON string.
        return RetrofitManager.getInstance()
                .getService()
                .getRegion(jsonObject.toString());
    }
}
