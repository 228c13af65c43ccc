/*
 * Builds request bodies for the user's profile, covering base info, the basic-information lookup,
 * verification codes, contact details and the head photo, all sent through the service from
 * RetrofitManager. Most methods use the imported fastjson JSONObject. getCode and uploadPhoto name
 * org.json's JSONObject in full, which is why they wrap put in try/catch. uploadPhoto alone sends
 * a signed multipart request instead of a plain JSON string.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.BasicInfoContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.SignUtils;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

public class UserInfoApiImpl implements BasicInfoContract.Model {
    @Override
    public Observable<BaseGenericResult<UserInfoBean>> updataBaseInfo(Integer dataId, String nikeName, int sex, Integer trade, Integer job, Integer country, Integer province) {
        // dataId is sent as user_id. sex is a primitive int, so it always carries a value, while
        // the boxed fields may be null.
        JSONObject object = new JSONObject();
        object.put("user_id", dataId);
        object.put("user_nick_name", nikeName);
        object.put("sex", sex);
        object.put("trade", trade);
        object.put("job", job);
        object.put("pk_country", country);
        object.put("pk_province", province);
        return RetrofitManager.getInstance().getService().updataBaseInfo(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<BasicInformation>> getBasicInformation(String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        return RetrofitManager.getInstance().getService().getBasicInformation(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> getCode(String value, int sendType, int flag) {
        org.json.JSONObject object = new org.json.JSONObject();

        try {
            object.put("data_value", value);
            object.put("send_type", sendType);
            object.put("flag", flag);
            // Unlike the login code request, this one also carries the current user's id from
            // UserManager, read when the method runs.
            object.put("user_id", UserManager.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getCode(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserInfoBean>> updateContactInfo(String dataId, String cont, String code, String type) {
        JSONObject object = new JSONObject();
        object.put("user_id", dataId);
        // type must be non-null, since equals is called on it. email sends empty phone fields and
        // phone sends empty email fields, so both pairs are present for those two types. Any other
        // type sends only user_id.
        if (type.equals("email")) {
            object.put("email",cont);
            object.put("email_code",code);
            object.put("telphone","");
            object.put("tel_code","");
        } else if (type.equals("phone")) {
            object.put("email","");
            object.put("email_code","");
            object.put("telphone",cont);
            object.put("tel_code",code);
        }
        LogUtils.d(object.toString());
        return RetrofitManager.getInstance().getService().updateContactInfo(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> uploadPhoto(String photoPath, int userId) {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same postForm and timeStamp that go into the signature are also sent with it, so
        // neither may be rebuilt separately.
        String postForm = object.toString();
        String timeStamp = SignUtils.getCurrentTimeStamp();
        String sign = SignUtils.createMd5Sign(postForm,timeStamp);
        MultipartBody.Part part ;
        File file = new File(photoPath);
        // OkHttp reads the file when the request body is written, not here. photoPath is also used
        // as the part's filename under the field head_img.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        part = MultipartBody.Part.createFormData("head_img", photoPath, photoRequestBody);
        return RetrofitManager.getInstance().getService().uploadPhoto(part,postForm,sign,timeStamp);
    }
}
