/*
 * Callback that reports whether a search produced any results.
 */
package com.obrino.indexview.listener;

public interface OnSearchResultListener {
    void hasResult(boolean isHasResult);
}
