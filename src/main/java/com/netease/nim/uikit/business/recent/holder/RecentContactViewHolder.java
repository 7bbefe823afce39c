package com.netease.nim.uikit.business.recent.holder;

import com.netease.nim.uikit.business.recent.ChatUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A one-to-one or team session row: the digest of its last message comes from ChatUtils.
 */
public class RecentContactViewHolder extends AbsRecentViewHolder {
    private Disposable pending;

    public RecentContactViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void getContent(RecentContact recent, Consumer<CharSequence> consumer) {
        if (pending != null) pending.dispose();
        pending = ChatUtils.fetchMessageDescObservable(recent).subscribe(consumer, e -> consumer.accept(recent.getContent() == null ? "" : recent.getContent()));
    }
}
