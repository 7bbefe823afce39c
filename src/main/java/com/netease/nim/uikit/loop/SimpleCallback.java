/*
 * Callback contract giving a success flag, a string list and a code.
 */
package com.netease.nim.uikit.loop;

import java.util.List;

public interface SimpleCallback {
    void onResult(boolean success, List<String> result, int code);
}
