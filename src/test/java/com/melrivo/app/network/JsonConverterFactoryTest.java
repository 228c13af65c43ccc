/*
 * Runs the app's Retrofit response converter directly on JSON bodies, with no network involved.
 * Each test builds a body with a different state value. A state of 1 must come back as the parsed
 * result. A state of -2 must throw UnbindError that carries the code, the message and the raw
 * body. Any other state must throw ApiError with the server's code and message.
 */
package com.melrivo.app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.net.error.UnbindError;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** How the server's envelope {state, message, data} becomes the app's data or its two errors. */
public class JsonConverterFactoryTest {

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can parse
     * "data" into a StringDataBean instead of a map.
     */
    private static final Type RESULT = new TypeToken<BaseGenericResult<StringDataBean>>() { }.getType();

    private Object convert(String body) throws Exception {
        // The tests pass no annotations and a null Retrofit instance to the factory; only the
        // target type shapes the result.
        Converter<ResponseBody, ?> converter = JsonConverterFactory.create(new Gson())
                .responseBodyConverter(RESULT, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void stateOneIsTheData() throws Exception {
        @SuppressWarnings("unchecked")
        BaseGenericResult<StringDataBean> result =
                (BaseGenericResult<StringDataBean>) convert("{\"state\":1,\"message\":\"ok\",\"data\":{\"data\":\"42\"}}");

        assertEquals("42", result.getData().getData());
        assertEquals("ok", result.getMessage());
    }

    @Test
    public void stateMinusTwoIsAnUnfilledProfileWithTheWholeAnswer() throws Exception {
        String body = "{\"state\":-2,\"message\":\"fill in\",\"data\":{\"user_id\":9}}";
        try {
            convert(body);
            fail();
        } catch (UnbindError e) {
            assertEquals(-2, e.getCode());
            assertEquals("fill in", e.getMessage());
            // The error keeps the full body exactly as received, here
            // {"state":-2,...,"data":{"user_id":9}}, so whoever catches it can read the data the
            // server sent.
            assertEquals(body, e.getResponStr());
        }
    }

    @Test
    public void anyOtherStateIsAnApiErrorWithTheServersMessage() throws Exception {
        try {
            // State 0 with null data still takes the ApiError branch and not the data branch.
            convert("{\"state\":0,\"message\":\"no data\",\"data\":null}");
            fail();
        } catch (ApiError e) {
            assertEquals(0, e.getCode());
            assertEquals("no data", e.getMessage());
        }
    }
}
