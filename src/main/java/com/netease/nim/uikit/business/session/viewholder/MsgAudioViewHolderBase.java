/*
 * Common base type for voice message rows; it adds nothing to MsgViewHolderBase and only passes
 * the adapter on.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * The base of voice message rows.
 */
public abstract class MsgAudioViewHolderBase extends MsgViewHolderBase {
    public MsgAudioViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
