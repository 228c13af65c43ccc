/*
 * Extracts the message from an error the caller knows is an ApiError.
 */
package com.melrivo.app.utils;

import com.melrivo.app.net.error.ApiError;

public class ErrorMessageUtils {

    public static String getErrorMessage(Throwable e) {
        // Any Throwable that is not an ApiError throws ClassCastException here.
        return ((ApiError) e).getMessage();
    }
}
