/*
 * Lazily creates one Moshi built with default settings and returns it through getInstance and
 * getMoshi.
 */
package com.netease.nim.uikit.loop;

import com.squareup.moshi.Moshi;

public class JsonMoshiUtil {

    private static JsonMoshiUtil sInstance;
    private Moshi moshi;

    public JsonMoshiUtil() {
        moshi = new Moshi.Builder().build();
    }

    public static JsonMoshiUtil getInstance() {
        if(sInstance == null) {
            sInstance = new JsonMoshiUtil();
        }
        return sInstance;
    }

    public Moshi getMoshi() {
        return moshi;
    }
}
