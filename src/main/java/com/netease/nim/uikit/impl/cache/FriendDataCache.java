/*
 * Keeps friend records in one map for the whole process, keyed by account. putFriends adds or
 * replaces an entry, the getters read it and clear empties it. Null friends and null accounts are
 * ignored rather than stored or looked up.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The friend records (account and alias) seen so far.
 */
public class FriendDataCache {
    private static final FriendDataCache INSTANCE = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    /**
     * A ConcurrentHashMap rejects null keys and values, which is why every method checks the
     * account for null before touching the map.
     */
    private final Map<String, Friend> friends = new ConcurrentHashMap<>();

    public void putFriends(Friend friend) {
        if (friend != null && friend.getAccount() != null) friends.put(friend.getAccount(), friend);
    }

    public Friend getFriendByAccount(String account) {
        return account == null ? null : friends.get(account);
    }

    public boolean isMyFriend(String account) {
        return account != null && friends.containsKey(account);
    }

    public List<String> getMyFriendAccounts() {
        // Returns a new list copied from the keys, so the caller can change it without touching
        // the cache; its order is unspecified.
        return new ArrayList<>(friends.keySet());
    }

    public void clear() {
        friends.clear();
    }
}
