/*
 * Stores the logged-in user as one JSON string under a single key in the "taxi_sp"
 * SharedPreferences file. Every read parses that string again with Gson, so there is no in-memory
 * copy to keep in sync.
 */
package com.melrivo.app.bean;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

public class UserManager {

    private static final String SP_LOGIN_INFO_KEY = "login_info";

    public static String getUserId() {
        UserInfoBean.DataDetailRespons userInfo = getUserInfo();
        // With no stored user this returns an empty string; otherwise the id is turned into a
        // String by concatenation.
        return userInfo != null ? userInfo.getUser_id() + "" : "";
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoBean.DataDetailRespons infoBean) {
        try {
            String json = new Gson().toJson(infoBean);
            SPUtils.getInstance("taxi_sp").put(SP_LOGIN_INFO_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the caller's string as is, with no parsing, so it must be JSON that getUserInfo can
     * map to DataDetailRespons.
     */
    public static void saveUserInfo(String json) {
        try {
            SPUtils.getInstance("taxi_sp").put(SP_LOGIN_INFO_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 清除登录信息
     */
    public static void clearLoginInfo() {
        // Gson parses an empty string to null, so after this call getUserInfo returns null and
        // isLogin returns false.
        SPUtils.getInstance("taxi_sp").put(SP_LOGIN_INFO_KEY, "");
    }
    public static void afterModifySaveUserInfo(){
    }
    /**
     * 是否已经登录
     *
     * @return true:已经登录 false:没有登录
     */
    public static boolean isLogin() {
        if (getUserInfo() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean.DataDetailRespons getUserInfo() {
        String json = SPUtils.getInstance("taxi_sp").getString(SP_LOGIN_INFO_KEY, "");
        UserInfoBean.DataDetailRespons userInfo;
        try {
            // Text that fails to parse is logged and treated as no user instead of being thrown to
            // the caller.
            userInfo = new Gson().fromJson(json, UserInfoBean.DataDetailRespons.class);
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
        return userInfo;
    }
}
