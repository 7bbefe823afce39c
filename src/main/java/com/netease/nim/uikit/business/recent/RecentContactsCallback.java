package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the owner of a recent-contact list hears of it: the list loaded, the unread total changed,
 * a session tapped.
 */
public interface RecentContactsCallback {
    default void onRecentContactsLoaded() {
    }

    default void onUnreadCountChange(int unreadCount) {
    }

    default void onItemClick(RecentContact recent) {
    }
}
