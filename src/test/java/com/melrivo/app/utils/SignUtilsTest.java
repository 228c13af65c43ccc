/*
 * Checks SignUtils.createMd5Sign against an MD5 computed on the spot from the same
 * "data=...&time=...&key=..." string, so the signing key is not copied into the test.
 */
package com.melrivo.app.utils;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;

/** The request sign: md5 of "data=...&time=...&key=..." in lower-case hex. */
public class SignUtilsTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The signum of 1 keeps the digest positive, and %032x puts back leading zero digits that
        // BigInteger drops, so the result is always 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsTheDataTheTimeAndTheKey() throws Exception {
        String data = "{\"user_id\":\"7\",\"名\":\"值\"}";

        assertEquals(md5("data=" + data + "&time=1539143830&key=" + SignUtils.key),
                SignUtils.createMd5Sign(data, "1539143830"));
    }

    @Test
    public void emptyDataSignsAnEmptyValue() throws Exception {
        // A null data value signs as an empty one: the string becomes "data=&time=5&key=...".
        assertEquals(md5("data=&time=5&key=" + SignUtils.key), SignUtils.createMd5Sign(null, "5"));
    }
}
