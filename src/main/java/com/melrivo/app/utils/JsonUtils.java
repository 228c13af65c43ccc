/*
 * Converts between JSON text and Java objects. org.json reads single fields and arrays, Gson maps
 * text to beans, lists and HashMaps and maps back to JSON, and getJsonfromAssets loads asset text
 * for these parsers. Most methods swallow parse errors and signal failure with null or a partial
 * result, while parseJsonToList lets Gson's exceptions reach the caller.
 */
package com.melrivo.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrivo.app.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：JSON操作工具
 */
public class JsonUtils {

    /**
     * 从json串中获取某个字段值
     *
     * @param json  源json串
     * @param field 需要获取的字段
     * @return 成功则返回字段值, 失败则返回null
     */
    public static String getFieldValue(String json, String field) {
        //判断是否为空
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        //判断是否包含field
        if (!json.contains(field)) {
            // This is a plain substring test. A return of "" means the field name never appears;
            // null means the input was empty or the parse failed.
            return "";
        }
        String fieldValue = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If the field name appears only inside a value, as in {"a":"name"} with field "name",
            // getString throws and the method returns null.
            fieldValue = jsonObject.getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldValue;
    }


    /**
     * 描述：获取json数据.
     */
    public static String getJsonfromAssets(Context context, String file) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without separators, so line breaks vanish; on a read error only
            // the text read before it is returned.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(file)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element or a failed bean mapping throws, the catch ends the loop,
                // and the beans parsed so far are returned; input that is not an array gives an
                // empty list.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 描述：通过gson把json转换为bean类.
     */
    public static <T> T parseJsonToBean(String jsonData, Class<T> type) {
        T t = null;
        Gson gson = new Gson();
        try {
            // Returns null both when parsing throws and when Gson yields null for null or empty
            // input.
            t = gson.fromJson(jsonData, type);
        } catch (Exception e) {
            LogUtils.e("jsonToBean", e.getMessage());
        }
        return t;
    }

    public static List<?> parseJsonToList(String json, Type type) {
        Gson gson = new Gson();
        // Nothing is caught here, so malformed JSON throws to the caller; type must describe a
        // List, for example one built from a TypeToken.
        return gson.fromJson(json, type);
    }


    public static HashMap<String, Object> parseJsonToMap(String jsonData) {
        Gson gson = new Gson();
        HashMap<String, Object> map = null;
        // The token subclass keeps the generic arguments that erasure would drop. Gson reads JSON
        // numbers held in Object values as Double, so {"n":1} gives 1.0.
        Type type = new HashMapTypeToken().getType();
        try {
            map = gson.fromJson(jsonData, type);
        } catch (Exception e) {
            return null;
        }
        return map;
    }


    public static String parseMapToJson(Map<?, ?> map) {
        String jsonString = null;
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
        return jsonString;
    }
}
