/*
 * Builds request signatures and checks request timestamps against a three-minute window. A
 * signature is made by concatenating parameters with the key from ApiEndpoints and hashing the
 * text with Md5Utils. createSign serializes a sorted parameter map, which getParamsSort can build
 * from any map. createMd5Sign signs a data string plus a timestamp such as getCurrentTimeStamp
 * returns.
 */
package com.melrivo.app.utils;

import com.melrivo.app.constants.ApiEndpoints;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignUtils {
    public static String key = ApiEndpoints.secretKey;
    /**
     * 取得当前时间戳（精确到秒）
     */
    public static String getCurrentTimeStamp() {
        try {
            // Example: 1539143830123 ms becomes "1539143830".
            return String.valueOf(System.currentTimeMillis() / 1000);

        } catch (Exception e) {
            return "0";
        }
    }



    /**
     * 时间比较
     *
     * @return false 验证失败，超过3分钟
     */
    public static boolean timeStrCompare(String reqTime) {
        boolean flag = false;
        // A non-numeric reqTime throws NumberFormatException to the caller.
        long time = Long.parseLong(reqTime);

        long currentTimeStamp = Long.parseLong(getCurrentTimeStamp());
        // Accepts times up to 180 seconds either side of now. With now at 1539144000, 1539143830
        // differs by 170 and passes, while 1539143700 differs by 300 and fails.
        if (60 * 3 >= Math.abs(currentTimeStamp - time))
            flag = true;

        return flag;
    }

    // 构造签名
    public static String createSign(SortedMap<String, String> packageParams) {
        StringBuffer sb = new StringBuffer();
        Set es = packageParams.entrySet();
        Iterator it = es.iterator();
        // Sorted iteration fixes the key order, so the same parameters always produce the same
        // text. Null or empty values and the sign and key entries are skipped, and a non-String
        // value makes the cast throw. Example: {b=2, a=1, sign=x} yields "a=1&b=2&key=" plus the
        // key before hashing.
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String k = (String)entry.getKey();
            String v = (String)entry.getValue();
            if(v!=null && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + key);
        return Md5Utils.MD5Encode(sb.toString(), "UTF-8");
    }
    public static String createMd5Sign(String data ,String timeStamp){
        StringBuffer sb = new StringBuffer();
        // Both branches give the same layout, data=...&time=...&key=...; the else branch keeps a
        // null data from being written as "null".
        if(data!=null && !"".equals(data)){
            sb.append("data="+data+"&"+"time="+timeStamp+"&"+"key="+key);
        }else{
            sb.append("data=&"+"time="+timeStamp+"&"+"key="+key);
        }
        return Md5Utils.MD5Encode(sb.toString(), "UTF-8");
    }
    // 转化成map
    public static SortedMap<String,String> getParamsSort(Map paraMap) {
        // Raw Map: its keys must be mutually comparable for TreeMap, and createSign later casts
        // keys and values to String.
        SortedMap<String,String> packageParams = new TreeMap<String,String>();
        packageParams.putAll(paraMap);
        return packageParams;
    }
    /**
     * Prints the createMd5Sign result for a fixed sample payload and timestamp.
     */
    public static void main(String[] args){
        String data = "{\"tokenId\":\"YOUR_TOKEN_ID\"}";
        String time = "1539143830";
        System.out.println(createMd5Sign(data,time));
    }
}
