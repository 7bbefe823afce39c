package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

/**
 * String helpers of the chat screens.
 */
public class StringUtil {
    /** A new unique key for an attachment file not yet uploaded ("local://" marks it for the send queue's upload). */
    public static String getAttachKey() {
        return "local://" + UUID.randomUUID().toString().replace("-", "");
    }

    /** Length in which each non-ASCII character counts as two. */
    public static int counterChars(String str) {
        if (str == null) return 0;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return count;
    }
}
