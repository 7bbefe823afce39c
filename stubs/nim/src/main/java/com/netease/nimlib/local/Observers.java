/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered observers of one event; they are called on the main thread. */
public final class Observers<T> {
    private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    public void notify(T event) {
        MainThread.run(() -> {
            for (Observer<T> o : list) o.onEvent(event);
        });
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
