/*
 * Builds an IM login signature (UserSig) on the device. genTestUserSig fixes the app id, the key
 * and a one-week lifetime, then calls genUserSig. genUserSig collects the fields in a JSON object,
 * signs them with hmacSignature using HMAC-SHA256 and adds the signature. It then deflates the
 * JSON and encodes it with urlSafeBase64. The JSON time field and the signed time come from the
 * same currTime, so the two agree.
 */
package com.melrivo.app.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSigUtil {
    // 腾讯云通信IM应用ID
    public final static int SDK_APP_ID = 1400262064;
    // 测试时配置的私钥或者公钥字符串
    private final static String SECRET_KEY = "YOUR_SECRET_KEY";
    // 票据过期时间
    private final static int EXPIRE_SECONDS = 7 * 24 * 3600;

    /**
     * 生成UserSig：签名后的JSON经压缩并做URL安全的Base64编码
     */
    private static String genUserSig(long sdkappid, String identifier, long expire, byte[] buf, String key) {
        // Seconds since the epoch; expire is passed separately as a lifetime in seconds, 604800 (7
        // × 24 × 3600) when called from genTestUserSig.
        long currTime = System.currentTimeMillis() / 1000;
        JSONObject sigDoc = new JSONObject();
        try {
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", identifier);//用户id
            sigDoc.put("TLS.sdkappid", sdkappid);//开通了实时音视频服务的应用ID
            sigDoc.put("TLS.expire", expire);//有效时间
            sigDoc.put("TLS.time", currTime);//当前时间
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String base64UserBuf = null;
        if (null != buf) {
            base64UserBuf = Base64.encodeToString(buf, Base64.NO_WRAP);
            try {
                sigDoc.put("TLS.userbuf", base64UserBuf);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String sig = hmacSignature(sdkappid, identifier, currTime, expire, key, base64UserBuf);//生成签名
        // hmacSignature returns an empty string on any encoding or crypto failure, so an empty
        // UserSig here means signing failed.
        if (sig.length() == 0) {
            return "";
        }
        try {
            sigDoc.put("TLS.sig", sig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(Charset.forName("UTF-8")));
        compressor.finish();
        // One deflate call writes at most these 2048 bytes, and only the length it reports is
        // copied out and encoded.
        byte[] compressedBytes = new byte[2048];
        int compressedBytesLength = compressor.deflate(compressedBytes);
        compressor.end();
        return new String(urlSafeBase64(Arrays.copyOfRange(compressedBytes, 0, compressedBytesLength)));
    }

    /**
     * No user buffer is passed, so both the JSON and the signed text leave out TLS.userbuf.
     */
    public static String genTestUserSig(String userId) {
        /**
         * 请替换为您自己的云通信账号信息
         */

        return genUserSig(SDK_APP_ID, userId, EXPIRE_SECONDS, null, SECRET_KEY);
    }


    // 用于生成签名
    private static String hmacSignature(long sdkappid, String identifier, long currTime, long expire, String key, String base64UserBuf) {
        // The signed text is one "name:value" line per field, each ending in a newline, in this
        // fixed order; for identifier user1 it starts "TLS.identifier:user1\n". Any change to the
        // order or format gives a different signature.
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n";
        contentToBeSigned += "TLS.sdkappid:" + sdkappid + "\n";//设置SdkAppId
        contentToBeSigned += "TLS.time:" + currTime + "\n";//设置请求时间
        contentToBeSigned += "TLS.expire:" + expire + "\n";//设置过期时间
        if (null != base64UserBuf) {
            contentToBeSigned += "TLS.userbuf:" + base64UserBuf + "\n";
        }
        try {
            byte[] byteKey = key.getBytes("UTF-8");//将签名的密钥转换成UTF-8
            Mac hmac = Mac.getInstance("HmacSHA256");//使用HmacSHA256加密
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, "HmacSHA256");//签名的密钥为"key"
            hmac.init(keySpec);
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes("UTF-8"));
            // The 32-byte HMAC-SHA256 result is stored as standard Base64 without line breaks.
            return new String(Base64.encode(byteSig, Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (InvalidKeyException e) {
            return "";
        }
    }

    private static byte[] urlSafeBase64(byte[] base64Bytes) {//base64编码之后+、/、=转义成*、-、_
        String s = new String(Base64.encode(base64Bytes, Base64.NO_WRAP));
        byte[] result = s.getBytes();
        for (int i = 0; i < result.length; ++i) {
            // For example, the Base64 text "ab+/cd==" becomes "ab*-cd__".
            if (result[i] == '+') {
                result[i] = '*';
            } else if (result[i] == '/') {
                result[i] = '-';
            } else if (result[i] == '=') {
                result[i] = '_';
            }
        }
        return result;
    }

}
