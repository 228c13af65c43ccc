/*
 * Converts every Retrofit response body with ResultConverter, whatever the target type. The body
 * is read fully as text and parsed as JSON. When it is an object with a non-null state other than
 * 1, it becomes an exception. Otherwise the whole element, not only its data field, is
 * deserialized by Gson into the requested type.
 */
package com.melrivo.app.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.net.error.UnbindError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析 {"state","message","data"} 结构的返回：state 为 1 时转成目标类型；
 * state 为 -2（资料未完善）时抛出 UnbindError，并带上原始返回文本；其他 state 抛出 ApiError。
 */
public class JsonConverterFactory extends Converter.Factory {
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_UNBIND = -2;

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResultConverter(gson, type);
    }

    static final class ResultConverter implements Converter<ResponseBody, Object> {
        private final Gson gson;
        private final Type type;

        ResultConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            String body;
            // Closing in finally releases the body even if reading fails; the text is kept for
            // UnbindError.
            try {
                body = value.string();
            } finally {
                value.close();
            }
            JsonElement element = new JsonParser().parse(body);
            // A top-level array or primitive, or an object without a state, skips the checks and
            // goes straight to Gson.
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement state = object.get("state");
                if (state != null && !state.isJsonNull()) {
                    int code = state.getAsInt();
                    if (code != STATE_SUCCESS) {
                        JsonElement message = object.get("message");
                        // A missing or null message becomes an empty string: {"state":0} throws
                        // ApiError("", 0).
                        String msg = message == null || message.isJsonNull() ? "" : message.getAsString();
                        if (code == STATE_UNBIND) {
                            throw new UnbindError(msg, code, body);
                        }
                        throw new ApiError(msg, code);
                    }
                }
            }
            return gson.fromJson(element, type);
        }
    }
}
