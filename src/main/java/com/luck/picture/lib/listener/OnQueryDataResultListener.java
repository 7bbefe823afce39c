package com.luck.picture.lib.listener;

import java.util.List;

/** Receives one page of a media store query. */
public interface OnQueryDataResultListener<T> {
    void onComplete(List<T> data, int currentPage, boolean isHasMore);
}
