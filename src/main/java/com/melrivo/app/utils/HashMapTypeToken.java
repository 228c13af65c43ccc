/*
 * Gson type token that keeps the HashMap<String, Object> generics for JsonUtils.parseJsonToMap.
 */
package com.melrivo.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
