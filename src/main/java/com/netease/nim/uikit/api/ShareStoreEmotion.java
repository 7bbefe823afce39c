/*
 * Reads and writes string values by key in the private SharedPreferences file "emotion_later";
 * setValue commits with apply, so the write finishes in the background.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareStoreEmotion {

    public static String getValue(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences("emotion_later", Context.MODE_PRIVATE);
        // A key that was never stored yields an empty string.
        return sharedPreferences.getString(key,  "");
    }

    public static void setValue(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences("emotion_later", Context.MODE_PRIVATE).edit();
        editor.putString(key,  value);
        editor.apply();
    }
}
