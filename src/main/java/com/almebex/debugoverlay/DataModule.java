package com.almebex.debugoverlay;

/** Produces values (CPU use, memory, frame rate, log lines) while started. */
public interface DataModule<T> {
    void start();

    void stop();

    void addObserver(DataObserver<T> observer);

    void removeObserver(DataObserver<T> observer);
}
