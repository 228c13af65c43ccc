/*
 * Backs the user profile model: uploading a head image, checking a login name, requesting a
 * verification code, and saving profile data for normal and third-party accounts. Bodies are built
 * with org.json inside try blocks that print any JSONException and carry on. The photo upload is
 * multipart and signed: the JSON holding the user id is hashed with a timestamp, and json, sign
 * and time travel beside the image part.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.contract.UserInfoContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.SignUtils;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequests implements UserInfoContract.Model {


    @Override
    public Observable<BaseGenericResult<StringDataBean>> uploadPhoto(String imagePath, int userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // json is fixed here and used both for the signature and as the request field, so the
        // signed text and the sent text are identical. The same time string goes into both the
        // hash and the request.
        String json = object.toString();
        String time = SignUtils.getCurrentTimeStamp();
        String sign = SignUtils.createMd5Sign(json, time);

        // The image is sent as form field head_img, declared image/png, with imagePath as the
        // part's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "head_img", imagePath, RequestBody.create(
                        MediaType.parse("image/png"), new File(imagePath)
                ));
        return RetrofitManager.getInstance().getService().uploadPhoto(part, json, sign, time);
    }

    @Override
    public Observable<BaseGenericResult<String>> verificationUserName(String userName) {
        JSONObject object = new JSONObject();
        String json = null;
        try {
            object.put("login_name", userName);
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().verificationUserName(json);
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> getCode(String accountName, int type, int dataType,String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("data_value", accountName);
            object.put("send_type", type);
            object.put("flag", dataType);
            object.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getCode(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserInfoBean>> saveInfo(Integer userId, String userName, int sex, Integer profession, Integer position, Integer states, Integer provice, Integer bindStyle, String telphoneOrEmail, String code) {
        JSONObject object = new JSONObject();
        try {
           // The Integer parameters may be null, and org.json's put with a null value removes the
           // key, so unset profile fields are left out rather than sent as null.
           object.put("user_id",userId);
            object.put("user_nick_name", userName);
            object.put("sex", sex);
            object.put("trade", profession);
            object.put("job", position);
            object.put("pk_country", states);
            object.put("pk_province", provice);
            object.put("bind_style", bindStyle);
            // 23 binds a phone number, 24 binds an e-mail address
            if (bindStyle==23) {
                object.put("telphone", telphoneOrEmail);
            }else if (bindStyle==24){
                object.put("email",telphoneOrEmail);
            }
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().saveInfo(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserInfoBean>> thirdSaveInfo(Integer userId, String userName, int sex, Integer profession, Integer position, Integer country, Integer provice, String userNameACC, String pwd) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id",userId);
            object.put("user_nick_name", userName);
            object.put("sex", sex);
            object.put("trade", profession);
            object.put("job", position);
            object.put("pk_country", country);
            object.put("pk_province", provice);
            object.put("login_name", userNameACC);
            object.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().thirdSaveInfo(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<BasicInformation>> getBasicInformation(String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id",userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getBasicInformation(object.toString());
    }

}
