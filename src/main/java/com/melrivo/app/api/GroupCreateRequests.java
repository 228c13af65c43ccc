/*
 * Creates a chat group as a multipart upload. The group's fields go into a JSON string, and that
 * string is signed with an MD5 signature tied to the current timestamp. The group image file
 * travels as a form part beside them.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMGroupsBean;
import com.melrivo.app.contract.CreateGroupContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.SignUtils;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupCreateRequests implements CreateGroupContract.Model {

    @Override
    public Observable<BaseGenericResult<IMGroupsBean>> createGroup(String userId, String projectId, String moduleId, String groupName, String imagePath) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("group_name", groupName);
        object.put("project_id", projectId);
        object.put("module_id", moduleId);
        String json = object.toString();
        String time = SignUtils.getCurrentTimeStamp();
        // The signature covers the exact json string that is sent, and the same time value is
        // passed along with it, so json, sign and time must stay in step. Changing the JSON after
        // this point would make them disagree.
        String sign = SignUtils.createMd5Sign(json, time);
        // The image part is declared as image/png whatever the file really is, and imagePath also
        // serves as the uploaded file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "group_img", imagePath, RequestBody.create(
                        MediaType.parse("image/png"), new File(imagePath)
                )
        );
        return RetrofitManager.getInstance().getService().createGroup(part, json, sign, time);
    }
}
