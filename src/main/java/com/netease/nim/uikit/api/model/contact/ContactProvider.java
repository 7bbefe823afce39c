package com.netease.nim.uikit.api.model.contact;

import java.util.List;

/**
 * Supplies the friend list and the aliases the user gave friends.
 */
public interface ContactProvider {
    List<String> getUserInfoOfMyFriends();

    int getMyFriendsCount();

    String getAlias(String account);
}
