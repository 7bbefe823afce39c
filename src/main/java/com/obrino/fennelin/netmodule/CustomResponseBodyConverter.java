/*
 * Retrofit converter that reads the whole body as text, checks the envelope's code and msg fields,
 * and only then hands the JSON to a Moshi adapter. A success code, or either of two error codes,
 * is parsed into T. Any other code, or a body that isn't a JSON object with an int code and a
 * string msg, ends in a JsonDataError carrying whatever code and msg were read.
 */
package com.obrino.fennelin.netmodule;

import android.text.TextUtils;
import android.util.Log;

import com.obrino.fennelin.netmodule.error.JsonDataError;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter<T> adapter;

    CustomResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        value.source();
        // string() reads the entire body into memory and consumes it, so everything below works on
        // this copy.
        String json = value.string();
        // These defaults reach JsonDataError when parsing fails before the fields are read, e.g. a
        // non-JSON body gives code -1 and an empty msg.
        int code = -1;
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getInt("code");
            msg = jsonObject.getString("msg");

            //拿到数据之后进行判断，可以自行重写各种code要做的事情，大致思路就是这样
            //根据服务器返回 code、msg 比较，成功则返回T对象，失败（包括接口crash，json格式问题）可或者自定义异常
            if (NetConstants.REQUEST_SUCCESS == code) {
                return handle(json);
            } else if (NetConstants.REQUEST_ERROR_INVITER == code||NetConstants.REQUEST_ERROR_APPLY==code) {
                //此处没有data 特殊处理一下
                if (jsonObject.has("data") && TextUtils.isEmpty(jsonObject.getString("data"))) {
                    jsonObject.remove("data");
                }
                return handle(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including both successful returns.
            value.close();
        }
        //非成功请求，自定义异常
        throw new JsonDataError(code, msg);
    }

    /**
     * A JsonDataException is logged and rethrown as an IOException, so a success code with
     * mismatched data reaches the caller as an error.
     */
    private T handle(String json) throws IOException {
        T returnResult = null;
        try {
            //返回正确json数据，准备正常解析
            returnResult = adapter.fromJson(json);
        } catch (JsonDataException e) {//比如数据格式问题,如提示希望BEGIN_ARRAY但实际获取的是String
            Log.e("wolf", e.toString());
            throw new IOException(e);
        }
        return returnResult;
    }

    private T handle(BufferedSource source, String json) throws IOException {
        T returnResult = null;
        try {
            //返回正确json数据，准备正常解析
            returnResult = adapter.fromJson(json);
        } catch (JsonDataException e) {//比如数据格式问题,如提示希望BEGIN_ARRAY但实际获取的是String
            Log.e("wolf", e.toString());
            //返回正确json数据，有格式问题，尝试修复
            returnResult = handle(source, fixJsonFormatError(json, e.toString()));
        }
        return returnResult;
    }

    /**
     * 修复json 比如服务器返回“”而我们实际要的是数组
     *
     * @param hasFormatErrorJson 有问题的json
     * @param jsonException      异常信息
     * @return 修正的json
     */
    private String fixJsonFormatError(String hasFormatErrorJson, String jsonException) throws IOException {
        String fixedJson = "";
        //期望数组串，EMPTY_STRING
        if (jsonException.contains("Expected BEGIN_ARRAY but was STRING")) {
            String checkKey = jsonException.substring(jsonException.indexOf("$"));
            String array[] = checkKey.split("\\.");
            String key = array[array.length - 1];
            fixedJson = hasFormatErrorJson.replace(key + "\":\"\"", key + "\":[]");
        }
        return fixedJson;
    }
}
