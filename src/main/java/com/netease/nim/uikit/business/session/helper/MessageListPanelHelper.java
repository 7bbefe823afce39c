/*
 * Keeps one process-wide list of observers and passes each locally added message or clear request
 * to every registered observer, in registration order.
 */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands messages stored on this device (tips, local notices) to the open chat screens.
 */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);

        void onClearMessages(String account);
    }

    /**
     * Copy-on-write, so a notify loop runs over a snapshot and an observer may register or
     * unregister during a callback without a ConcurrentModificationException.
     */
    private final List<LocalMessageObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (observer == null) return;
        if (register) {
            // Duplicates are skipped, so one observer is never told twice about the same event.
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyAddMessage(IMMessage message) {
        for (LocalMessageObserver o : observers) o.onAddMessage(message);
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver o : observers) o.onClearMessages(account);
    }
}
