/*
 * Stores a switch for a private IM server and that server's JSON settings in one private
 * SharedPreferences file, opened anew from the given context on each call. Writes use apply, so
 * they reach memory at once and are saved to disk in the background.
 */
package com.obrino.fennelin.im;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the IM service runs against a privately deployed server, and that server's settings
 * (a JSON text), kept in the app's preferences.
 */
public class DemoPrivatizationConfig {
    private static final String PREFS = "nim_private_config";
    private static final String KEY_ENABLE = "private_config_enable";
    private static final String KEY_JSON = "private_config_json";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enablePrivateConfig(boolean enable, Context context) {
        prefs(context).edit().putBoolean(KEY_ENABLE, enable).apply();
    }

    public static boolean isPrivateDisable(Context context) {
        // The stored switch is inverted: this returns true when private config is off, including
        // when it was never set.
        return !prefs(context).getBoolean(KEY_ENABLE, false);
    }

    public static void saveConfigJson(Context context, String json) {
        prefs(context).edit().putString(KEY_JSON, json).apply();
    }

    public static String getConfigJson(Context context) {
        // Returns null when no JSON was saved or after clearConfigJson removed it.
        return prefs(context).getString(KEY_JSON, null);
    }

    public static void clearConfigJson(Context context) {
        prefs(context).edit().remove(KEY_JSON).apply();
    }
}
