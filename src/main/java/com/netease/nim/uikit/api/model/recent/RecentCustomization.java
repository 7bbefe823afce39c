package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.functions.Consumer;

/**
 * How the recent-contact list shows the digest of a session's last message.
 */
public abstract class RecentCustomization {
    public CharSequence getDefaultDigest(RecentContact recent) {
        return recent.getContent();
    }

    public void getDefaultDigestAsyn(RecentContact recent, Consumer<CharSequence> result) {
    }
}
