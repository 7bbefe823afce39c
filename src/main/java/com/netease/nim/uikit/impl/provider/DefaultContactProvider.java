/*
 * Answers contact queries from FriendDataCache: the friend accounts, their count and an account's
 * alias. The alias is null when the account is not a cached friend.
 */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.impl.cache.FriendDataCache;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;

/**
 * Friends and aliases from the friend cache.
 */
public class DefaultContactProvider implements ContactProvider {
    @Override
    public List<String> getUserInfoOfMyFriends() {
        return FriendDataCache.getInstance().getMyFriendAccounts();
    }

    @Override
    public int getMyFriendsCount() {
        // Takes the size of a full copy of the key set, made again on each call.
        return FriendDataCache.getInstance().getMyFriendAccounts().size();
    }

    @Override
    public String getAlias(String account) {
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(account);
        return friend == null ? null : friend.getAlias();
    }
}
