/*
 * Enum of the three login modes; ordinal() follows declaration order.
 */
package com.melrivo.app.constants;

/**
 * 登录方式：账号密码、手机验证码、邮箱验证码
 */
public enum LoginType {
    USER_NAME,
    PHONE,
    EMAIL
}
