package com.almebex.debugoverlay;

/** Receives each new value of a data module. */
public interface DataObserver<T> {
    void onDataAvailable(T data);
}
