/*
 * Null-tolerant wrappers around String and TextUtils operations. On null input they return "",
 * null or false instead of throwing, with the value depending on the method. Otherwise they
 * delegate to the standard call, so its other exceptions, such as bad substring indices, still
 * propagate.
 */
package com.melrivo.app.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Counts non-overlapping matches by cutting the string after each hit. For example, "aaa" with
     * "aa" gives 1, because the remainder "a" has no match.
     */
    private static int countOccurrences(String haystack, String needle) {
        int count = 0;
        int m = haystack.indexOf(needle);
        while (haystack.indexOf(needle) != (-1)) {
            haystack = haystack.substring(m + needle.length());
            count++;
            m = haystack.indexOf(needle);
        }
        return count;
    }

    public static byte[] getBytes(String str) {
        byte[] result = null;
        if (null != str) {
            // Uses the platform default charset; null stays null.
            result = str.getBytes();
        }
        return result;
    }

    public static boolean isEmpty(String str) {
        // Only null, "" or exactly one space count as empty; "  " and "\t" do not.
        if (TextUtils.isEmpty(str) || " ".equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isEqual(String str, String objStr) {
        boolean result = false;
        // A null str is never equal, even to a null objStr.
        if (null != str) {
            result = str.equals(objStr);
        }
        return result;
    }

    public static boolean isNumber(String str) {
        // Matches ASCII digits only. Because * also matches nothing, "" returns true, while "-1"
        // and "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum != null && isNum.matches()) {
            return true;
        }
        return false;
    }

    public static String replace(String str, String target) {
        String result = "";
        if (str != null) {
            result = str.replace(str, target);
        }
        return result;
    }

    public static String replaceAll(String str, String regex, String replacement) {
        String result = "";
        if (str != null) {
            // regex is a regular expression, so characters such as . or $ in it need escaping.
            result = str.replaceAll(regex, replacement);
        }
        return result;
    }

    public static String[] split(String str, String regex) {
        String[] result = null;
        if (str != null) {
            // String.split drops trailing empty strings, so "a,b,," gives two elements.
            result = str.split(regex);
        }
        return result;
    }

    public static String substring(String str, int begin, int end) {
        String result = "";
        if (str != null) {
            // Out-of-range indices still throw StringIndexOutOfBoundsException; only null is
            // guarded.
            result = str.substring(begin, end);
        }
        return result;
    }

    public static String trim(String str) {
        String result = "";
        if (str != null) {
            result = str.trim();
        }
        return result;
    }
}
