/*
 * Holds profile observers in a copy-on-write list. Registration is synchronized so an observer is
 * never added twice. notifyUserInfoChanged posts one main-thread runnable that tells each observer
 * registered at that moment.
 */
package com.netease.nim.uikit.api.model.user;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the profile observers and tells them, on the main thread, when profiles change.
 */
public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * A null observer is ignored; register false removes the observer.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyUserInfoChanged(final List<String> accounts) {
        uiHandler.post(() -> {
            for (UserInfoObserver o : observers) o.onUserInfoChanged(accounts);
        });
    }
}
