/*
 * Builds request bodies for a group's detail and for changing a group, using fastjson objects
 * keyed by group_id and user_id, and hands them to the service from RetrofitManager. modifyGroup
 * picks a field set by modifyType, and the photo case leaves the JSON path to send a signed
 * multipart upload instead.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.contract.GroupSetContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.SignUtils;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupApiImpl implements GroupSetContract.Model {
    @Override
    public Observable<BaseGenericResult<GroupSetBean>> getGroupDetail(String groupId, String userId) {
        JSONObject object = new JSONObject();
        object.put("group_id",groupId);
        object.put("user_id",userId);
        LogUtils.d("data" + object.toString());
        return RetrofitManager.getInstance().getService().getGroupDetail(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> modifyGroup(String groupId, String userId, int modifyFlag, String groupName, String groupImg, int modifyType) {
        JSONObject object = new JSONObject();
        object.put("group_id",groupId);
        object.put("user_id",userId);
        // modifyType selects the one extra field: 1 sends modifyFlag as if_top and 2 sends
        // groupName as group_name. Any value other than 1, 2 or 3 falls through and sends only the
        // two ids.
        if (modifyType == 1){
            object.put("if_top",modifyFlag);
        }else if (modifyType == 2){
            object.put("group_name",groupName);
        }else if (modifyType == 3){
            // The form string is taken before anything else is added, so the signed text holds
            // only group_id and user_id. The same string, signature and timestamp go out together,
            // and the image path doubles as the part's filename under group_img.
            String postForm = object.toString();
            String timeStamp = SignUtils.getCurrentTimeStamp();
            String sign =SignUtils.createMd5Sign(postForm,timeStamp);
            MultipartBody.Part part ;
            File file = new File(groupImg);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
            part = MultipartBody.Part.createFormData("group_img", groupImg, photoRequestBody);
            return RetrofitManager.getInstance().getService().modifyGroupPhoto(part, postForm ,sign,timeStamp);
        }
        return RetrofitManager.getInstance().getService().modifyGroup(object.toString());
    }
}
