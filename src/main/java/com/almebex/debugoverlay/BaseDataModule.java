/*
 * Holds a data module's observers and hands each value to all of them on the main thread.
 * notifyObservers calls them directly when already on the main thread, otherwise it posts the
 * loop, so subclasses may publish from any thread.
 */
package com.almebex.debugoverlay;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the observers of a data module and hands them each value on the main thread. */
public abstract class BaseDataModule<T> implements DataModule<T> {
    private final CopyOnWriteArrayList<DataObserver<T>> observers = new CopyOnWriteArrayList<>();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void addObserver(DataObserver<T> observer) {
        // Adding an observer that is already present leaves one entry, so it is not told each
        // value twice.
        observers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(DataObserver<T> observer) {
        observers.remove(observer);
    }

    protected void notifyObservers(final T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (DataObserver<T> o : observers) o.onDataAvailable(data);
        } else {
            mainHandler.post(() -> {
                for (DataObserver<T> o : observers) o.onDataAvailable(data);
            });
        }
    }
}
