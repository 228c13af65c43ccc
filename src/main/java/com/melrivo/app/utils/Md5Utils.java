/*
 * Produces the lowercase hexadecimal MD5 of a string. The text is encoded to bytes and hashed,
 * then each of the 16 digest bytes becomes two hex characters, giving 32 characters.
 */
package com.melrivo.app.utils;

import java.security.MessageDigest;

public class Md5Utils {
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * MD5加码 生成32位md5
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name uses the platform default encoding. Any exception, such
            // as an unknown charset, is swallowed, leaving resultString as it stood before the
            // failing step.
            if (charsetname == null || "".equals(charsetname))
                resultString = bytesToHex(md.digest(resultString.getBytes()));
            else
                resultString = bytesToHex(md.digest(resultString.getBytes(charsetname)));
        }
        catch (Exception exception) {
        }
        return resultString;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }

    /**
     * 字节转换为十六进制
     */
    private static String byteToHex(byte bytes) {
        int digital = bytes;
        // Java bytes are signed, so negatives are shifted into 0..255. Byte -1 becomes 255, giving
        // d1 15 and d2 15, thus "ff"; byte 10 gives "0a", so each byte always yields two
        // characters.
        if (digital < 0) {
            digital += 256;
        }
        int d1 = digital / 16;
        int d2 = digital % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
