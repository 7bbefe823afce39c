package com.netease.nim.uikit.business.recent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The users known to have posted in the circle feed lately (their avatar gets a ring).
 */
public class UserRecentCirclePostCache {
    private static final Set<String> USERS = Collections.synchronizedSet(new HashSet<>());

    public static boolean isRecentCirclePost(String userId) {
        return userId != null && USERS.contains(userId);
    }

    public static void setRecentCirclePost(String userId, boolean recent) {
        if (userId == null) return;
        if (recent) USERS.add(userId);
        else USERS.remove(userId);
    }
}
